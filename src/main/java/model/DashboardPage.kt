package model

import com.jalvenex.data.db.entity.Section

/**
 * One page of the home dashboard, mapped from the backend's answer.
 */
data class DashboardPage(
    val count: Int,
    val next: String?,
    val previous: String?,
    val sections: List<Section>
)
