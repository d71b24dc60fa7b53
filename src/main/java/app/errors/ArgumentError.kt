package app.errors

/**
 * Thrown where a value falls outside the cases a mapping knows (e.g. a `when` over a value
 * with no matching branch). [code] names the place it was raised from, [detail] the value index.
 */
class ArgumentError(val code: Int, val detail: Int) :
    IllegalArgumentException("Unexpected argument (code $code, value $detail)")
