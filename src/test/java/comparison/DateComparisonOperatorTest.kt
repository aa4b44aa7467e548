/*
 * Plain JUnit checks of DateComparisonOperator's time windows and StringComparisonOperator's text
 * checks. Dates are ComparisonParameter values built from timestamps in the form
 * yyyy-MM-ddTHH:mm:ss, with "absolute" as the second argument.
 */
package comparison

import operands.ComparisonParameter
import operands.ComparisonValue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date

class DateComparisonOperatorTest {
    private val hour = 3_600_000L
    private val operator = DateComparisonOperator<ComparisonParameter>()

    /**
     * Formats the time in the default zone and drops milliseconds, so values relative to now are
     * cut down to the whole second.
     */
    private fun at(millis: Long) =
        ComparisonParameter(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date(millis)), "absolute", "")

    @Test
    fun isInTheLastRunsFromTheBoundUpToNow() {
        val now = System.currentTimeMillis()
        val dayAgo = at(now - 24 * hour)
        // One hour ago falls inside a window that starts 24 hours back.
        assertTrue(operator.isInTheLast(at(now - hour), dayAgo))
        // Twenty-five hours ago is before the bound.
        assertFalse(operator.isInTheLast(at(now - 25 * hour), dayAgo))
        // One hour ahead is outside, so the window ends at now.
        assertFalse(operator.isInTheLast(at(now + hour), dayAgo))
    }

    @Test
    fun isOnCoversOneDayFromTheGivenTime() {
        val day = ComparisonParameter("2024-03-01T00:00:00", "absolute", "on")
        assertTrue(operator.isOn(ComparisonParameter("2024-03-01T23:59:59", "absolute", ""), day))
        // The day runs from midnight through 23:59:59, and the next midnight is already excluded.
        assertFalse(operator.isOn(ComparisonParameter("2024-03-02T00:00:00", "absolute", ""), day))
    }

    @Test
    fun isBetweenIncludesTheMinimumAndExcludesTheMaximum() {
        // Numeric parameters test the range on its own: 5 lies in [5, 10) and 10 does not.
        fun n(v: Int) = ComparisonParameter(v, "number", "between")
        assertTrue(operator.isBetween(n(5), n(5), n(10)))
        assertFalse(operator.isBetween(n(10), n(5), n(10)))
    }
}

class StringComparisonOperatorTest {
    /**
     * Text wraps a nullable string; getValue and compareTo force non-null, and only hasValue is
     * handed a null Text below.
     */
    class Text(private val text: String?) : ComparisonValue<String>, Comparable<Text> {
        override fun getAttributeValue(): Any? = text
        override fun getValue(): String = text!!
        override fun compareTo(other: Text) = text!!.compareTo(other.text!!)
    }

    @Test
    fun textOperatorsMatchCaseSensitively() {
        val operator = StringComparisonOperator<Text>()
        assertTrue(operator.contains2(Text("podcast"), Text("dca")))
        assertTrue(operator.startsWith2(Text("podcast"), Text("pod")))
        // "CAST" does not match the end of "podcast", so matching keeps case.
        assertFalse(operator.endsWith2(Text("podcast"), Text("CAST")))
        assertFalse(operator.hasValue(Text(null)))
    }
}
