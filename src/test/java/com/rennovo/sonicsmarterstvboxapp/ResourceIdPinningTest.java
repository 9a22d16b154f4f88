/*
 * Checks that every resource id declared in AppResources's nested classes equals the id R gives
 * the same name, and that the runtime resource table maps it back to that type/name. For each
 * nested class of AppResources it finds R's nested class with the same simple name and compares
 * field by field. A kind or name that R lacks is skipped. The kinds set records which kinds had a
 * match, so the final assert catches a run that skipped everything.
 */
package com.rennovo.sonicsmarterstvboxapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Field;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AppResources is the app's resource table under another name: every id it names that the build holds is R's id. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdPinningTest {

    @Test
    public void everyKindKeepsAppResourcesNumbers() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Set<String> kinds = new TreeSet<>();
        for (Class<?> holder : AppResources.class.getDeclaredClasses()) {
            Class<?> r;
            try {
                // A kind with no class in R is passed over rather than failed.
                r = Class.forName(R.class.getName() + "$" + holder.getSimpleName());
            } catch (ClassNotFoundException absent) {
                continue;
            }
            for (Field f : holder.getDeclaredFields()) {
                Field twin;
                try {
                    twin = r.getField(f.getName());
                } catch (NoSuchFieldException absent) {
                    continue;
                }
                String where = holder.getSimpleName() + "." + f.getName();
                // int[] fields are compared element by element. The other styleable fields are
                // indexes into those arrays, not resource ids, so they get neither the id check
                // nor the name check.
                if (f.getType() == int[].class) {
                    assertArrayEquals(where, (int[]) f.get(null), (int[]) twin.get(null));
                } else if (!holder.getSimpleName().equals("styleable")) {
                    int id = f.getInt(null);
                    assertEquals(where, id, twin.getInt(null));
                    // getResourceName returns package:type/entry, and the regex removes everything
                    // up to the first colon. For example, pkg:string/x becomes string/x before it
                    // is compared.
                    assertEquals(where, holder.getSimpleName() + "/" + f.getName(), res.getResourceName(id).replaceFirst("^[^:]*:", ""));
                }
                kinds.add(holder.getSimpleName());
            }
        }
        // Without this, if the inner classes of R or AppResources stopped matching, every lookup
        // would miss and the test would pass with nothing checked.
        assertTrue("kinds checked: " + kinds, kinds.containsAll(Set.of("anim", "attr", "color", "dimen", "drawable", "id", "layout", "string", "style")));
    }
}
