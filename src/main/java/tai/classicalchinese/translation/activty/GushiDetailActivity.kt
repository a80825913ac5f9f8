/*
 * Shows one GushiEntity passed in the launching intent: the title goes to the top bar, and the
 * content and yiwen fields are rendered as HTML into two text views above an ad. Callers open the
 * screen through show, which stores the entity under the same "entity" key that initView reads
 * back.
 */
package tai.classicalchinese.translation.activty

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html

import kotlinx.android.synthetic.main.activity_gushi_detail.*

import org.jetbrains.anko.startActivity

import tai.classicalchinese.translation.R
import tai.classicalchinese.translation.ad.AdBaseActivity
import tai.classicalchinese.translation.entity.GushiEntity

class GushiDetailActivity : AdBaseActivity() {
    @SuppressLint("SetTextI18n")
    override fun initView() {
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val entity: GushiEntity = (intent.getSerializableExtra("entity") as GushiEntity)
        topBar.setTitle(entity.title)
        tvContent.text = Html.fromHtml(entity.content)
        changeContent.text = Html.fromHtml(entity.yiwen)
        showAd(flAdContainer,flAd)
    }

    override fun getLayoutId(): Int = R.layout.activity_gushi_detail

    companion object {
        fun show(context: Context?, entity: GushiEntity) {
            context?.startActivity<GushiDetailActivity>("entity" to entity)
        }
    }

}
