/*
 * Turns a boolean keyword expression into flat lists of "&"-joined keyword combinations: text
 * before the first "!" feeds the keyword list, text after it feeds the exclusion list. convert
 * normalizes punctuation, SplitFirstLay cuts top-level ")|(" alternatives into parenthesized
 * groups, SplitSecondLay turns each group into lists of "|" alternatives, and descartes with
 * mutiply joins one choice from each list. convert only appends, so results of successive calls on
 * one instance accumulate.
 */
package ibasic.groupfive.kws.expression;

import java.util.ArrayList;
import java.util.List;

public class ExpressionConvert1 {

    private List<String> keywordsList = new ArrayList<>(); // 关键词列表
    private List<String> notKeywordsList = new ArrayList<>(); // 排除的关键词列表

    /**
     * Returns the live list, so callers see later additions made by convert.
     */
    public List<String> getKeywordsList() {
        return keywordsList;
    }

    public void setKeywordsList(List<String> keywordsList) {
        this.keywordsList = keywordsList;
    }

    public List<String> getNotKeywordsList() {
        return notKeywordsList;
    }

    public void setNotKeywordsList(List<String> notKeywordsList) {
        this.notKeywordsList = notKeywordsList;
    }

    public void convert(String keywords) {
        try {
            // Full-width brackets and operators become ASCII so the later splits on "(", ")", "&",
            // "|" and "!" match them; a full-width semicolon becomes a comma, not ";".
            keywords = keywords.replace("（", "(").replace("）", ")").replace("！", "!").replace("＆", "&").replace("｜", "|").replace("；", ",");//中文标点转英文标点
            if (keywords.contains(";")) {
                String data[] = keywords.split(";");
                for (String d : data) {
                    String level[] = d.split("-");
                    if (level.length == 1) {
                        String s = level[0];
                    } else {
                        int cnt = level.length;
                    }
                }
                return;
            } else if (keywords.contains("!")) {    //检查否定词
                // Everything after the first "!" is the exclusion expression, with any further "!"
                // removed, and the main expression is cut to the text before it; "(a)|(b)
                // !(m&d|c)" gives exclusion "(m&d|c)" and keywords "(a)|(b) ", whose trailing
                // space SplitFirstLay trims.
                String keywordNot = keywords.substring(keywords.indexOf("!") + 1, keywords.length());
                keywordNot = keywordNot.replaceAll("\\!", "");
                keywords = keywords.substring(0, keywords.indexOf("!"));
                List<String> res = SplitFirstLay(keywordNot);
                if (res.size() > 0) {
                    for (String nok : res) {
                        List<List<String>> kNotLists = SplitSecondLay(nok);
                        if (kNotLists.size() > 0) {
                            List<String> smallres = descartes(kNotLists);
                            if (smallres.size() > 0) {
                                //排除向量
                                notKeywordsList.addAll(smallres);
                            }
                        }
                    }
                }
            }

            // Each top-level alternative is expanded on its own and its combinations are appended
            // in order.
            List<String> res = SplitFirstLay(keywords);
            if (res.size() > 0) {
                for (String ss : res) {
                    System.out.println(ss);
                    List<List<String>> kLists = SplitSecondLay(ss);
                    if (kLists.size() > 0) {
                        List<String> smallres = descartes(kLists);
                        if (smallres.size() > 0) {
                            keywordsList.addAll(smallres);
                        }
                    }
                }
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SplitFirstLay() describe: 分割第一层
     */
    public List<String> SplitFirstLay(String keyword) throws Exception {
        List<String> res = new ArrayList<>();
        // temp stays empty unless a ")|(" split happens, and that emptiness selects the
        // single-alternative branch below.
        String temp[] = new String[]{};
        // White space around the expression is no part of a term.
        keyword = keyword.trim();
        // Adjacent groups joined by "&" become plain adjacency, which SplitSecondLay reads as AND.
        if (keyword.contains(")&(")) {
            keyword = keyword.replaceAll("\\)\\&\\(", "\\)\\(");
        }
        if (keyword.contains(")|(")) {
            // "(a&b|c&d)|(b|d)&(c)" becomes "(a&b|c&d)|(b|d)(c)" and splits into "(a&b|c&d" and
            // "b|d)(c)"; the checks below restore the cut brackets to give "(a&b|c&d)" and
            // "(b|d)(c)".
            temp = keyword.split("\\)\\|\\(");
        }
        if (temp.length > 0) {
            for (String part : temp) {
                if (part.startsWith("(") == false) {
                    part = "(" + part;
                }
                if (part.endsWith(")") == false) {
                    part = part + ")";
                }
                res.add(part); //获取第一层的并列关键词
            }
            return res;
        } else if (temp.length == 0) {
            res.add(keyword);
        }
        return res;
    }

    /**
     * SplitSecondLay() describe: 分割第二层
     */
    public List<List<String>> SplitSecondLay(String keywords) throws Exception {
        List<List<String>> kLists = new ArrayList<>();
        // Input lacking either bracket yields an empty list, which convert skips.
        if (keywords.contains(")") && keywords.contains("(")) {
            // One segment per group: "(b|d)(c)" yields "(b|d" and "(c", and after stripping "("
            // and splitting on "|" gives [b, d] and [c]; "&" inside a group is not split, so "a&b"
            // stays a single alternative.
            String keywordSplit[] = keywords.split("\\)");
            for (String ks : keywordSplit) {
                List<String> klist = new ArrayList<String>();
                ks = ks.trim();
                ks = ks.replaceAll("\\(", "");
                String[] ksh = ks.split("\\|"); //按|分割备选关键词
                for (String alt : ksh) {
                    klist.add(alt.trim());
                }
                kLists.add(klist);
            }
            return kLists;
        }
        return kLists;
    }

    /**
     * 直积
     */
    public List<String> descartes(List<List<String>> lists) throws Exception {
        // No lists gives null; a single list is returned as the same object rather than a copy.
        if (lists == null || lists.size() < 1) {
            return null;
        }
        List<String> l1 = null;
        // Folds left through mutiply, so [[b, d], [c]] gives "b&c" and "d&c".
        for (List<String> list : lists) {
            if (l1 == null) {
                l1 = list;
                continue;
            }
            l1 = mutiply(l1, list);
        }
        return l1;
    }

    /**
     * 对两个list进行直积操作
     */
    public List<String> mutiply(List<String> l1, List<String> l2) throws Exception {
        // A null or empty operand gives null rather than an empty list.
        if (l1 == null || l2 == null || l1.size() < 1 || l2.size() < 1) {
            return null;
        }
        List<String> ret = new ArrayList<String>();
        // Pairs in l1-major order, so the result size is the product of both sizes.
        for (String data1 : l1) {
            for (String data2 : l2) {
                ret.add(data1 + "&" + data2);
            }
        }
        return ret;
    }
}
