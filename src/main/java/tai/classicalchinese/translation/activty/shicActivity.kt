/*
 * Displays a ShiciEntity in the shared detail layout. One character of its shici text serves as
 * both the title and the first body line, with content rendered as HTML below it and an ad shown.
 */
package tai.classicalchinese.translation.activty

import android.content.Context
import android.text.Html

import kotlinx.android.synthetic.main.activity_gushi_detail.*

import org.jetbrains.anko.startActivity

import tai.classicalchinese.translation.R
import tai.classicalchinese.translation.ad.AdBaseActivity
import tai.classicalchinese.translation.entity.ShiciEntity

class shicActivity : AdBaseActivity() {
    override fun initView() {
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val entity: ShiciEntity = (intent.getSerializableExtra("entity") as ShiciEntity)
        //取顿号后的一个字作为标题
        val title = entity.shici.substring(entity.shici.indexOf("、") + 1, entity.shici.indexOf("、") + 2)
        topBar.setTitle(title)
        tvContent.text = Html.fromHtml(title)
        changeContent.text = Html.fromHtml(entity.content)
        showAd(flAdContainer,flAd)
    }

    override fun getLayoutId(): Int = R.layout.activity_gushi_detail

    companion object {
        fun show(context: Context?, entity: ShiciEntity) {
            context?.startActivity<shicActivity>("entity" to entity)
        }
    }

}
