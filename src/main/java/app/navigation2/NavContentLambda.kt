/*
 * Adapts one of three content renderers to a callback that takes a composer and an int flag, with
 * kind choosing the renderer. Kind 0 hands the entry to an EntryContentHolder, and kind 1 calls
 * ContentRenderer.render with owner and destination states. Any other kind, which the secondary
 * constructor sets as 2, lets the entry's ComposeDestination draw itself in a ContentHost.
 */
package app.navigation2

import app.lambdas.Composer
import i8.ContentRenderer
import j1.DestinationState
import k1.OwnerState
import r5.NavBackStackEntry
import y.ContentHost

class NavContentLambda(
    val kind: Int,
    val owner: Any?,
    val destination: Any?
) : Function2<Composer, Int, Unit> {

    constructor(destination: NavBackStackEntry, owner: ContentHost) : this(2, owner, destination)

    override fun invoke(p0: Composer, p1: Int) {
        val composer = p0
        val int = p1
        when (kind) {
            0 -> {
                // The group is skipped only when the flag's low two bits equal 2 and the composer
                // reports skipping. For example, flag 6 (binary 110) has low bits 2 and can skip,
                // while flag 3 has low bits 3 and always renders.
                if ((int and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }else{
                    (owner as EntryContentHolder).content(destination as NavBackStackEntry, composer, 0)
                }
            }
            1 -> {
                if ((int and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }else{
                    ContentRenderer.render(owner as OwnerState, destination as DestinationState, composer, 0)
                }
            }
            else -> {
                val entry = destination as NavBackStackEntry
                if ((int and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }else{
                    val local = entry.destination as ComposeDestination
                    local.content(owner as ContentHost, entry, composer, 0)
                }
            }
        }
    }
}
