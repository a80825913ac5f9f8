/*
 * Gives Gson the ToTextModel type that Tab2Frament uses when parsing responses.
 */
package tai.classicalchinese.translation.fragment

import com.google.gson.reflect.TypeToken

import tai.classicalchinese.translation.entity.ToTextModel

class ToTextModelTypeToken : TypeToken<ToTextModel>() {
}
