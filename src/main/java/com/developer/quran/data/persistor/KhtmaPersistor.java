/*
 * Forwards each call unchanged to the matching static helper on Khtma and returns its result, so
 * callers get the same null or false that the model gives on database errors.
 */
package com.developer.quran.data.persistor;

import android.content.Context;

import com.developer.quran.data.model.Khtma;

import java.util.List;

public class KhtmaPersistor {
    public static final String TAG = KhtmaPersistor.class.getSimpleName();

    public static Khtma getKhtma(Context context, int id) {
        return Khtma.getKhtma(context, id);
    }

    public static List<Khtma> getKhtmas(Context context) {
        return Khtma.getKhtmas(context);
    }

    public static boolean isExists(Context context, int id) {
        return Khtma.isExists(context, id);
    }

    public static void delete(Context context, Khtma khtma) {
        Khtma.delete(context, khtma);
    }

    public static void update(Context context, Khtma khtma) {
        Khtma.update(context, khtma);
    }

    /**
     * The result is true only when the whole batch was saved, and callers may ignore it.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static boolean update(Context context, List<Khtma> khtmaList) {
        return Khtma.update(context, khtmaList);
    }
}
