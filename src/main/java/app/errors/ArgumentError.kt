package app.errors

/**
 * Thrown where a value falls outside the cases a mapping knows (e.g. a `when` over a value
 * with no matching branch). [code] names the place it was raised from, [detail] the value index.
 * The message constructor carries its own text (e.g. why a capture was refused) and a code.
 */
class ArgumentError(message: String, val code: Int, val detail: Int) : IllegalArgumentException(message) {
    constructor(code: Int, detail: Int) : this("Unexpected argument (code $code, value $detail)", code, detail)

    constructor(message: String, code: Int) : this(message, code, 0)
}
