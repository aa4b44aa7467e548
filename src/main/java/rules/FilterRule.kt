/*
 * Holds named filter rules parsed from a JSON string, each rule having a list of keys and a single
 * value. All rules sit in one shared set owned by the companion. loadRules clears that set and
 * fills it again through parseRules, and ruleNames and getRuleSet read it back as fresh sets. The
 * name, keys, value and rules getters first ask CrashGuard whether the instance or class is
 * disabled and return null if so. They pass any Throwable to CrashGuard.handle instead of throwing
 * it.
 */
package rules

import guard.CrashGuard
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONException
import org.json.JSONObject

class FilterRule private constructor(
    private val storedName: String,
    private val storedKeys: List<String>,
    private val storedValue: String
) {
    val name: String?
        get()  {
            return if (CrashGuard.isDisabled(this)) {
                null
            } else try {
                storedName
            } catch (th: Throwable) {
                CrashGuard.handle(th, this)
                null
            }

        }

    val keys: List<String>?
        get() {
            return if (CrashGuard.isDisabled(this)) {
                null
            } else try {
                // A copy is returned, so callers cannot change the keys stored in the rule.
                ArrayList<String>(storedKeys)
            } catch (th: Throwable) {
                CrashGuard.handle(th, this)
                null
            }
        }

    val value: String?
        get() {
            return if (CrashGuard.isDisabled(this)) {
                null
            } else try {
                storedValue
            } catch (th: Throwable) {
                CrashGuard.handle(th, this)
                null
            }
        }

    companion object RuleLoader {

        /**
         * Iteration works over a snapshot, so reading the rules while loadRules changes them does
         * not throw ConcurrentModificationException.
         */
        private val ruleSet: MutableSet<FilterRule> = CopyOnWriteArraySet<FilterRule>()

        val rules: MutableSet<FilterRule>?
            get() {
                return if (CrashGuard.isDisabled(FilterRule::class.java)) {
                    null
                } else try {
                    ruleSet
                } catch (th: Throwable) {
                    CrashGuard.handle(th, FilterRule::class.java)
                    null
                }
            }

        private fun parseRules(rulesJson: JSONObject) {
            val keys = rulesJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Entries whose value is not a JSON object are skipped. optString gives an empty
                // string for a missing field, so a rule needs a non-empty k but may have an empty
                // v; for example {"r1":{"k":"a,b","v":"x"}} yields rule r1 with keys [a, b] and
                // value x.
                val ruleJson = rulesJson.optJSONObject(key)
                if (ruleJson != null) {
                    val k = ruleJson.optString("k")
                    val v = ruleJson.optString("v")
                    if (!k.isEmpty()) {
                        rules!!.add(
                            FilterRule(
                                key, k.split(","), v
                            )
                        )
                    }
                }
            }
        }

        val ruleNames: Set<String?>
            get() {
                // Each name comes through the guarded name getter, so a rule whose instance is
                // disabled adds null to the set.
                val names = HashSet<String?>()
                val ruleSet: Set<FilterRule> = rules!!
                for (rule in ruleSet) {
                    names.add(rule.name)
                }
                return names
            }

        fun getRuleSet(): Set<FilterRule> {
            val ruleSet: Set<FilterRule> = rules!!
            return HashSet<FilterRule>(ruleSet)
        }

        fun loadRules(rulesFromServer: String) {
            try {
                // Clearing happens before parsing and the JSONException is swallowed, so a string
                // that is not valid JSON leaves the set empty.
                rules!!.clear()
                val jsonObject = JSONObject(rulesFromServer)
                parseRules(jsonObject)
            } catch (e: JSONException) {
                // Do Nothing
            }
        }
    }
}
