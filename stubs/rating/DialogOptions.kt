// Stand-in for the premium helper's rate-dialog options (part of the premium-helper stand-in).
package rating

class DialogOptions {
    enum class DialogMode { VALIDATE_INTENT, NONE }
}
