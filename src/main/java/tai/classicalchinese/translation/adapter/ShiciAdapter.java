/*
 * Binds each ShiciEntity to item_shici, showing only its shici label.
 */
package tai.classicalchinese.translation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.entity.ShiciEntity;

public class ShiciAdapter extends BaseQuickAdapter<ShiciEntity, BaseViewHolder> {

    public ShiciAdapter() {
        super(R.layout.item_shici);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShiciEntity item) {
        // Only the numbered label, such as "1、安", appears in the row; content is not bound here.
        holder.setText(R.id.tv_shici, item.getShici());
    }
}
