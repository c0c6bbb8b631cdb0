/*
 * Lists the two ways a prompt can end: submitted or cancelled.
 */
package live.cupcake.android.netwa.core.infrastructure.prompt

enum class PromptCompleteType {
    SUBMITTED, CANCELLED
}
