/*
 * Runs convert on a sample expression that mixes full-width and ASCII brackets and operators, with
 * exclusions after "!", then prints the resulting keyword combinations and the excluded
 * combinations.
 */
package ibasic.groupfive.kws.expression;

public class ConvertTest {
    public static void main(String[] args) {
        String exp = "(a&b|c&d)|（b｜d）＆（c）&（x｜y）＆(z｜w)|(d&v)&(a&c|d) !(m&d|c)&（x|y）|（m&n）";
        ExpressionConvert1 ec = new ExpressionConvert1();
        try {
            ec.convert(exp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("关键词：");
        for (String s : ec.getKeywordsList()) {
            System.out.println(s);
        }
        System.out.println("排除的关键词：");
        for (String s : ec.getNotKeywordsList()) {
            System.out.println(s);
        }
    }
}
