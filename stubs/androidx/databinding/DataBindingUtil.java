// Stand-in for the AndroidX data binding runtime (androidx.databinding): inflates a layout and binds it through the app's mapper.
package androidx.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBindingUtil {
    private static DataBindingComponent defaultComponent;
    private static final Map<String, List<DataBinderMapper>> mappers = new HashMap<>();

    private DataBindingUtil() {
    }

    /**
     * defaultComponent is never assigned in this stub, so this always returns null; the library
     * lets setDefaultComponent set it.
     */
    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent component) {
        int before = parent != null && attachToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent == null || !attachToParent) return bind(component, view, layoutId);
        int added = parent.getChildCount() - before;
        if (added == 1) return bind(component, parent.getChildAt(before), layoutId);
        View[] views = new View[added];
        for (int i = 0; i < added; i++) views[i] = parent.getChildAt(before + i);
        return bind(component, views, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper mapper : mappersOf(root.getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) return (T) binding;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View[] roots, int layoutId) {
        for (DataBinderMapper mapper : mappersOf(roots[0].getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(component, roots, layoutId);
            if (binding != null) return (T) binding;
        }
        return null;
    }

    /** The app's mapper is its package's DataBinderMapperImpl; its dependencies follow it. */
    private static synchronized List<DataBinderMapper> mappersOf(Context context) {
        // The library reaches the app's mapper through its generated
        // androidx.databinding.DataBinderMapperImpl. This stub instead looks up
        // DataBinderMapperImpl in the context's package and binds nothing when there is none.
        String pkg = context.getPackageName();
        List<DataBinderMapper> list = mappers.get(pkg);
        if (list != null) return list;
        list = new ArrayList<>();
        try {
            Object app = Class.forName(pkg + ".DataBinderMapperImpl").getDeclaredConstructor().newInstance();
            addWithDependencies((DataBinderMapper) app, list);
        } catch (ReflectiveOperationException | ClassCastException e) {
            // No mapper in this package: nothing binds.
        }
        mappers.put(pkg, list);
        return list;
    }

    private static void addWithDependencies(DataBinderMapper mapper, List<DataBinderMapper> list) {
        for (DataBinderMapper known : list) if (known.getClass() == mapper.getClass()) return;
        list.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) addWithDependencies(dependency, list);
    }
}
