/*
 * Displays a WywEntity in the layout shared with the Gushi detail screen. initView reads the
 * entity that show stored under "entity", sets the title, renders content and yiwen as HTML, and
 * shows an ad.
 */
package tai.classicalchinese.translation.activty

import android.content.Context
import android.text.Html

import kotlinx.android.synthetic.main.activity_gushi_detail.*

import org.jetbrains.anko.startActivity

import tai.classicalchinese.translation.R
import tai.classicalchinese.translation.ad.AdBaseActivity
import tai.classicalchinese.translation.entity.WywEntity

class JuziDetailActivity : AdBaseActivity() {
    override fun initView() {
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        // Needs the extra written by show, because a missing extra or one of another type makes
        // this cast fail.
        val entity: WywEntity = (intent.getSerializableExtra("entity") as WywEntity)
        topBar.setTitle(entity.title)
        tvContent.text = Html.fromHtml(entity.content)
        changeContent.text = Html.fromHtml(entity.yiwen)
        showAd(flAdContainer,flAd)
    }

    override fun getLayoutId(): Int = R.layout.activity_gushi_detail

    companion object {
        fun show(context: Context?, entity: WywEntity) {
            context?.startActivity<JuziDetailActivity>("entity" to entity)
        }
    }

}
