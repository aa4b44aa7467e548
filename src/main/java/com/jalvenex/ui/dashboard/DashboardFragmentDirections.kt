/*
 * Builds navigation directions from the dashboard: two actions carry a Section as their only
 * argument, and two carry none. Callers reach the private action classes only through the
 * companion factories, which return them as NavDirections. Each section action rebuilds its
 * argument bundle under the key "section" on every read, and two actions are equal when their
 * sections are equal.
 */
package com.jalvenex.ui.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalvenex.R
import com.jalvenex.data.db.entity.Section
import java.io.Serializable

/**
 * The private constructor means nothing creates instances; only the companion functions are used.
 */
class DashboardFragmentDirections private constructor() {
  companion object {
    fun lorriNoAction(section: Section): NavDirections =
        LorriNoFragmentAction(section)

    fun viewAllAction(section: Section): NavDirections = ViewAllFragmentAction(section)

    /**
     * Action-only directions carry an empty argument bundle.
     */
    fun liveTabAction(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboardFragment_to_liveTabFragment)

    /** Opens the live tab from wherever the home graph is, as a live-show link asks. */
    fun actionGlobalListenLive(): NavDirections = ActionOnlyNavDirections(R.id.action_global_listenLive)
  }

  private class LorriNoFragmentAction(
    public val section: Section
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_dashboardFragment_to_lorriNoFragment

    public override val arguments: Bundle get() {
      val bundle = Bundle()
      // Parcelable is checked first, so a Section that implements both interfaces is stored as a
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Section::class.java)) {
        bundle.putParcelable("section", this.section as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Section::class.java)) {
        bundle.putSerializable("section", this.section as Serializable)
      } else {
        // This runs only when Section implements neither interface. The exception is thrown when
        // arguments is read, not when the action is created.
        throw UnsupportedOperationException("${Section::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as LorriNoFragmentAction
      if (section != other.section) return false

      return true
    }

    public override fun hashCode(): Int{
      // The hash uses only the section, which matches equals, so equal actions hash alike.
      var result = section.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionDashboardFragmentToLorriNoFragment(section=$section)"
    }
  }

  private class ViewAllFragmentAction(
    public val section: Section
  ) : NavDirections {
    /**
     * Argument building matches the other action; only the destination action id differs.
     */
    public override val actionId: Int get() = R.id.action_dashboardFragment_to_viewAllFragment

    public override val arguments: Bundle get() {
      val bundle = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Section::class.java)) {
        bundle.putParcelable("section", this.section as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Section::class.java)) {
        bundle.putSerializable("section", this.section as Serializable)
      } else {
        throw UnsupportedOperationException("${Section::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ViewAllFragmentAction
      if (section != other.section) return false

      return true
    }

    public override fun hashCode(): Int{
      var result = section.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionDashboardFragmentToViewAllFragment(section=$section)"
    }
  }
}
