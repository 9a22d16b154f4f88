/*
 * Delegates to the fragment's setEPGSourcesAdapter, always passing false as its argument.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

internal fun installEpgSourcesAdapter(fragment: EPGSourceFragment) {
    fragment.setEPGSourcesAdapter(false)
}
