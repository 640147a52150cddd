package androidx.core.view.accessibility;

import android.os.LocaleList;
import java.util.Locale;

/** Outlined call from ContextExt: the first locale of a configuration's list. */
public final class a_2 {
    private a_2() {}

    public static Locale l(LocaleList localeList) {
        return localeList.get(0);
    }
}
