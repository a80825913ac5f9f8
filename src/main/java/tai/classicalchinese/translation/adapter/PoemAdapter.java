/*
 * Binds each PoemEntity to item_poem as a single block of text.
 */
package tai.classicalchinese.translation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.entity.PoemEntity;

public class PoemAdapter extends BaseQuickAdapter<PoemEntity, BaseViewHolder> {

    public PoemAdapter() {
        super(R.layout.item_poem);
    }

    @Override
    protected void convert(BaseViewHolder holder, PoemEntity item) {
        // The content already holds the title, author and verse lines separated by newlines, so
        // one TextView shows the whole poem.
        holder.setText(R.id.tv_content, item.getContent());
    }
}
