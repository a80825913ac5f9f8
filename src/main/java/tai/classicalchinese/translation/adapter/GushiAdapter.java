/*
 * Binds each GushiEntity to item_gushi, showing its title and content; the yiwen field is not
 * displayed by this adapter.
 */
package tai.classicalchinese.translation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.entity.GushiEntity;

public class GushiAdapter extends BaseQuickAdapter<GushiEntity, BaseViewHolder> {

    public GushiAdapter() {
        super(R.layout.item_gushi);
    }

    @Override
    protected void convert(BaseViewHolder holder, GushiEntity item) {
        // setText returns the holder, so both text views are set in one chained call.
        holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_content, item.getContent());
    }
}
