/*
 * Finds every ViewBinding class compiled into the listed packages and inflates each through its
 * static inflate(LayoutInflater) under the app's theme. Failures are collected, not thrown at the
 * first one: an exception while inflating, a null public instance field, or a null root. All
 * failures are reported in one assertion at the end. A floor on the number of classes checked
 * keeps an empty scan from passing.
 */
package com.solvefen.presentation.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.solvefen.R;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every checked-in view binding inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {
  private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  /**
   * Each package is looked up as a directory on the test class loader.
   */
  private static final String[] PACKAGES = {
    "com.solvefen.presentation.databinding", "com.solvefen.android.databinding",
    "com.solvefen.android.dialogs.databinding", "com.solvefen.android.essentials.databinding",
    "com.solvefen.databinding", "com.solvefen.vimeoPlayer.databinding"
  };

  @Test
  public void everyBindingInflatesWithAllItsViews() throws Exception {
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), R.style.Theme_MyTheme));
    // A FragmentContainerView naming its fragment needs a hosting activity; the ones here stay empty.
    inflater.setFactory2(new LayoutInflater.Factory2() {
      @Override
      public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // The parent is ignored; both overloads build the same view.
        return onCreateView(name, context, attrs);
      }

      @Override
      public View onCreateView(String name, Context context, AttributeSet attrs) {
        if (!FragmentContainerView.class.getName().equals(name)) {
          return null;
        }
        FragmentContainerView view = new FragmentContainerView(context);
        // Keeps android:id so the binding still finds the container by id; without one it gets
        // View.NO_ID.
        view.setId(attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID));
        return view;
      }
    });
    List<String> failures = new ArrayList<>();
    int checked = 0;
    for (Class<?> c : bindingClasses()) {
      checked++;
      try {
        // The binding is created through reflection, so an inflate failure arrives wrapped in
        // InvocationTargetException and is unwrapped below.
        Object binding = c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        for (Field f : c.getFields()) {
          // Public instance fields hold the bound views, so each null field is recorded under the
          // class and field name.
          if (!Modifier.isStatic(f.getModifiers()) && f.get(binding) == null) {
            failures.add(c.getName() + "." + f.getName() + " is null");
          }
        }
        if (((ViewBinding) binding).getRoot() == null) {
          failures.add(c.getName() + " has no root");
        }
      } catch (Throwable t) {
        // Reports the underlying error rather than the reflection wrapper when there is one.
        Throwable cause = t.getCause() != null ? t.getCause() : t;
        failures.add(c.getName() + ": " + cause);
      }
    }
    // Only directories are scanned, so classes packed in jars are not found; more than 100 shows
    // the scan actually ran.
    assertTrue("no binding classes found", checked > 100);
    assertTrue(failures.size() + " of " + checked + " bindings fail:\n" + String.join("\n", failures),
        failures.isEmpty());
  }

  private static Set<Class<?>> bindingClasses() throws Exception {
    // Keeps discovery order and drops a class seen twice when a package spans several directories.
    Set<Class<?>> out = new LinkedHashSet<>();
    ClassLoader loader = BindingInflateTest.class.getClassLoader();
    for (String pkg : PACKAGES) {
      for (URL dir : Collections.list(loader.getResources(pkg.replace('.', '/')))) {
        // Only file: URLs are listed; any other kind yields null and adds nothing.
        String[] names = "file".equals(dir.getProtocol()) ? new File(dir.toURI()).list() : null;
        for (String n : names == null ? new String[0] : names) {
          // The $ test skips nested and synthetic classes.
          if (n.endsWith("Binding.class") && !n.contains("$")) {
            // Strips the six characters of ".class", so "FooBinding.class" becomes "FooBinding".
            // initialize=false loads the class without running its static initialiser.
            Class<?> c = Class.forName(pkg + "." + n.substring(0, n.length() - 6), false, loader);
            if (ViewBinding.class.isAssignableFrom(c)) {
              out.add(c);
            }
          }
        }
      }
    }
    return out;
  }
}
