/*
 * Tests FilterRule's static loader, which reads a JSON object of named rules, each with
 * comma-separated keys under "k" and a value under "v".
 */
package rules

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FilterRuleTest {
    @Test
    fun loadRulesKeepsRulesWithKeys() {
        // r3 has an empty "k", so only r1 and r2 remain as rule names.
        FilterRule.loadRules("""{"r1":{"k":"a,b","v":"x"},"r2":{"k":"c","v":"y"},"r3":{"k":"","v":"z"}}""")
        assertEquals(setOf("r1", "r2"), FilterRule.ruleNames)
        val r1 = FilterRule.getRuleSet().single { it.name == "r1" }
        assertEquals(listOf("a", "b"), r1.keys)
        assertEquals("x", r1.value)
    }

    @Test
    fun malformedJsonLeavesNoRules() {
        // A valid rule is loaded first, so the empty result below comes from the malformed input
        // and not from test order.
        FilterRule.loadRules("""{"r1":{"k":"a","v":"x"}}""")
        FilterRule.loadRules("not json")
        // Malformed input leaves no rules, even though valid ones were loaded just before.
        assertTrue(FilterRule.getRuleSet().isEmpty())
    }
}
