/*
 * Supplies the four built-in lists as literal data: classical passages with title, original and
 * modern rendering, quotations in the same shape, numbered words with their senses, and poems.
 * Each call builds fresh objects, so callers share no state.
 */
package tai.classicalchinese.translation.data;

import java.util.Arrays;
import java.util.List;

import tai.classicalchinese.translation.entity.GushiEntity;
import tai.classicalchinese.translation.entity.PoemEntity;
import tai.classicalchinese.translation.entity.ShiciEntity;
import tai.classicalchinese.translation.entity.WywEntity;

/** The app's bundled texts: public-domain classics with our own modern Chinese translations. */
public final class DataProvider {

    /**
     * Each entry takes the title, the original text, then the modern Chinese rendering stored as
     * yiwen.
     */
    public static List<GushiEntity> gushiList() {
        // Arrays.asList gives a fixed-size list: items can be replaced, but add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(
                new GushiEntity("陋室铭",
                        "山不在高，有仙则名。水不在深，有龙则灵。斯是陋室，惟吾德馨。苔痕上阶绿，草色入帘青。谈笑有鸿儒，往来无白丁。可以调素琴，阅金经。无丝竹之乱耳，无案牍之劳形。南阳诸葛庐，西蜀子云亭。孔子云：何陋之有？",
                        "山不在于高，有仙人住就出名；水不在于深，有龙栖息就有灵气。这是一间简陋的屋子，只因我品德美好而不显得简陋。青苔爬上台阶，一片碧绿；草色映入帘子，一片青翠。来谈笑的都是博学的人，往来的没有不学无术的人。可以弹弹朴素的琴，读读佛经。没有嘈杂的乐声扰乱耳朵，没有官府的公文劳累身体。它好比南阳诸葛亮的草庐、西蜀扬子云的亭子。孔子说：有什么简陋的呢？"),
                new GushiEntity("刻舟求剑",
                        "楚人有涉江者，其剑自舟中坠于水，遽契其舟，曰：“是吾剑之所从坠。”舟止，从其所契者入水求之。舟已行矣，而剑不行，求剑若此，不亦惑乎！",
                        "楚国有个渡江的人，他的剑从船上掉进了水里，他急忙在船边刻下记号，说：“这里就是我的剑掉下去的地方。”船停了，他从刻记号的地方下水找剑。船已经走了，剑却没有跟着走，像这样找剑，不是很糊涂吗！"),
                new GushiEntity("守株待兔",
                        "宋人有耕者，田中有株，兔走触株，折颈而死。因释其耒而守株，冀复得兔。兔不可复得，而身为宋国笑。",
                        "宋国有个种田的人，田里有一截树桩。一只奔跑的兔子撞到树桩上，折断脖子死了。他于是放下农具守在树桩旁，盼着再捡到兔子。兔子不可能再得到，他自己却成了宋国人的笑柄。"));
    }

    /**
     * Same three-part order as gushiList: source title, original passage, modern rendering.
     */
    public static List<WywEntity> wywList() {
        return Arrays.asList(
                new WywEntity("论语·学而",
                        "子曰：“学而时习之，不亦说乎？有朋自远方来，不亦乐乎？人不知而不愠，不亦君子乎？”",
                        "孔子说：“学了知识又按时温习，不也很愉快吗？有志同道合的人从远方来，不也很快乐吗？别人不了解我，我却不恼怒，不也是君子吗？”"),
                new WywEntity("孟子·公孙丑下",
                        "天时不如地利，地利不如人和。",
                        "有利的天时比不上有利的地势，有利的地势比不上人心齐、上下团结。"),
                new WywEntity("庄子·养生主",
                        "吾生也有涯，而知也无涯。以有涯随无涯，殆已！",
                        "我的生命是有限的，知识却是无限的。用有限的生命去追求无限的知识，必定疲困不堪！"));
    }

    /**
     * Each label is the number, 、 and the word; content lists numbered senses, each with an
     * example sentence, joined by a literal <br> tag rather than a newline.
     */
    public static List<ShiciEntity> shiciList() {
        return Arrays.asList(
                new ShiciEntity("1、安", "①安定，安稳：风雨不动安如山。<br>②哪里，怎么：燕雀安知鸿鹄之志哉？"),
                new ShiciEntity("2、爱", "①喜爱：予独爱莲之出淤泥而不染。<br>②吝惜：百姓皆以王为爱也。"),
                new ShiciEntity("3、兵", "①兵器：收天下之兵。<br>②军队：不战而屈人之兵。"),
                new ShiciEntity("4、得", "①得到：得道者多助。<br>②通“德”，感激：所识穷乏者得我与？"),
                new ShiciEntity("5、过", "①经过，拜访：过故人庄。<br>②过失，犯错：人恒过，然后能改。"),
                new ShiciEntity("6、去", "①离开：委而去之。<br>②距离：西蜀之去南海，不知几千里也。"),
                new ShiciEntity("7、走", "①跑：兔走触株。<br>②逃跑：弃甲曳兵而走。"),
                new ShiciEntity("8、行", "①走：三人行，必有我师焉。<br>②品行：夫君子之行，静以修身。"),
                new ShiciEntity("9、居", "①处在，居住：居庙堂之高则忧其民。<br>②过了（一段时间）：居十日，扁鹊复见。"),
                new ShiciEntity("10、患", "①忧虑，担心：不患寡而患不均。<br>②祸患：故患有所不辟也。"));
    }

    /**
     * Each string packs the title, dynasty·author and two verse lines, split by \n; there is no
     * separate title field, so the title is the text before the first \n.
     */
    public static List<PoemEntity> poemList() {
        return Arrays.asList(
                new PoemEntity("静夜思\n唐·李白\n床前明月光，疑是地上霜。\n举头望明月，低头思故乡。"),
                new PoemEntity("春晓\n唐·孟浩然\n春眠不觉晓，处处闻啼鸟。\n夜来风雨声，花落知多少。"),
                new PoemEntity("登鹳雀楼\n唐·王之涣\n白日依山尽，黄河入海流。\n欲穷千里目，更上一层楼。"),
                new PoemEntity("相思\n唐·王维\n红豆生南国，春来发几枝。\n愿君多采撷，此物最相思。"));
    }
}
