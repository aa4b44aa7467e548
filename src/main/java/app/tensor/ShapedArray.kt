/*
 * Holds a flat float buffer whose length is the product of its shape's dimensions, and lets that
 * shape change later.
 */
package app.tensor

class ShapedArray(shape: IntArray) {
  private var shape: IntArray = shape
  private var size: Int = computeSize(shape)
  private var data: FloatArray = FloatArray(size)

  fun getRank(): Int {
    return shape.size
  }

  fun dimAt(i: Int): Int {
    return shape[i]
  }

  fun getData(): FloatArray {
    return data
  }

  fun reshape(shape: IntArray) {
    this.shape = shape
    val newSize = computeSize(shape)
    val newData = FloatArray(newSize)
    // Keeps the first min(old, new) elements. For example, reshaping [2, 3] to [4] copies the
    // first 4 of 6 values, and growing the shape pads the end with zeros.
    System.arraycopy(data, 0, newData, 0, Math.min(size, newSize))
    data = newData
    size = newSize
  }

  companion object {
    // Number of elements: the product of all dimensions
    private fun computeSize(shape: IntArray): Int {
      if (shape.size == 0) {
        // Both construction and reshape come through here, so an empty shape always fails.
        throw UnsupportedOperationException("Empty array can't be reduced.")
      }
      var product: Int = shape[0]
      for (i in 1..shape.lastIndex) {
        product *= shape[i]
      }
      return product
    }
  }
}
