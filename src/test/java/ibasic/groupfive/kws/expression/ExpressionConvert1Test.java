/*
 * Tests check that ExpressionConvert1 expands bracketed alternatives joined by & and | into flat
 * "x&y" keyword strings, and sends text after a "!" to a separate excluded list. They also check
 * that the ConvertTest demo prints both lists. Each test builds its own converter, and repeated
 * convert calls on one instance add to its lists.
 */
package ibasic.groupfive.kws.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class ExpressionConvert1Test {

    @Test
    public void demoPrintsKeywordsAndExcludedKeywords() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Stdout is captured so the demo's printed lists can be parsed. The finally block restores
        // it even if main throws.
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            ConvertTest.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // The output is split at the excluded-keywords label. Keywords follow their own label in
        // the first part, excluded terms make up the second part, and each list has one entry per
        // line.
        String[] sections = buf.toString(StandardCharsets.UTF_8).split("排除的关键词：");
        List<String> keywords = Arrays.asList(sections[0].split("关键词：")[1].trim().split("\\R"));
        List<String> excluded = Arrays.asList(sections[1].trim().split("\\R"));
        assertTrue(keywords.containsAll(Arrays.asList("a&b", "c&d", "b&c&x&z", "d&c&y&w", "d&v&a&c", "d&v&d")));
        assertEquals(12, keywords.size());
        assertFalse(keywords.stream().anyMatch(k -> k.endsWith("&")));
        assertEquals(Arrays.asList("m&d&x", "m&d&y", "c&x", "c&y", "m&n"), excluded);
    }

    @Test
    public void convertExpandsAlternativesAndGroupsAndAccumulates() {
        ExpressionConvert1 ec = new ExpressionConvert1();
        ec.convert("(a|b)&(c)|(d)");
        assertEquals(Arrays.asList("a&c", "b&c", "d"), ec.getKeywordsList());
        // Full-width brackets and operators give the same terms as ASCII ones, and the list grows
        // instead of resetting.
        ec.convert("（a｜b）＆（c）｜（d）");
        assertEquals(Arrays.asList("a&c", "b&c", "d", "a&c", "b&c", "d"), ec.getKeywordsList());
    }

    @Test
    public void convertSendsThePartAfterTheFirstBangToExcludedTerms() {
        ExpressionConvert1 ec = new ExpressionConvert1();
        // Only the first bang splits the input. The later bang before e is dropped, as is the
        // trailing space.
        ec.convert("(a) !(b|c)&(d)|(!e) ");
        assertEquals(Arrays.asList("a"), ec.getKeywordsList());
        assertEquals(Arrays.asList("b&d", "c&d", "e"), ec.getNotKeywordsList());
    }

    @Test
    public void publicStepsAndTheirEmptyCases() throws Exception {
        ExpressionConvert1 ec = new ExpressionConvert1();
        // Top-level | separates terms and & between groups disappears. Each group then becomes its
        // list of alternatives.
        assertEquals(Arrays.asList("(a|b)(c)", "(d)"), ec.SplitFirstLay("(a|b)&(c)|(d)"));
        assertEquals(Arrays.asList(Arrays.asList("a", "b"), Arrays.asList("c")), ec.SplitSecondLay("(a|b)(c)"));
        // Input without brackets yields no keywords.
        ec.convert("a&b");
        assertTrue(ec.getKeywordsList().isEmpty());
        // Empty input returns null, not an empty list.
        assertNull(ec.descartes(Collections.emptyList()));
        assertNull(ec.mutiply(Collections.emptyList(), Arrays.asList("a")));
    }
}
