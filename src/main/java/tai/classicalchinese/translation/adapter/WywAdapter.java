/*
 * Binds each WywEntity to item_wyw by its title alone.
 */
package tai.classicalchinese.translation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.entity.WywEntity;

public class WywAdapter extends BaseQuickAdapter<WywEntity, BaseViewHolder> {

    public WywAdapter() {
        super(R.layout.item_wyw);
    }

    @Override
    protected void convert(BaseViewHolder holder, WywEntity item) {
        // Content and yiwen are not shown in the list row.
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
