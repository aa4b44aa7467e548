// Stand-in for the MoEngage SDK's Attribute and AttributeType (not served here).
package com.moengage.core.model

enum class AttributeType { GENERAL, DEVICE }

class Attribute(val name: String, val value: Any?, val type: AttributeType)
