/*
 * Empty abstract base for bottom-sheet dialog fragments, adding no behaviour.
 */
package app.ui.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheet : BottomSheetDialogFragment() {
}
