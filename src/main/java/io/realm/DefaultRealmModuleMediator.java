/*
 * Dispatches generic Realm operations to per-type proxy code for 31 model classes: schema
 * description, column info, simple names, proxy construction, copying, inserting, JSON import and
 * detached copies. Every operation is a chain of exact Class.equals tests that hands the work to a
 * static method of the chosen proxy, and any class outside the chain ends in the exception built
 * by getMissingProxyClassException. Methods that receive a class argument call checkClass before
 * dispatching. Methods that receive an object derive the class from it: copyOrUpdate and the
 * insert methods take the superclass only for RealmObjectProxy instances, while createDetachedCopy
 * always takes it. The only shared state is the unmodifiable MODEL_CLASSES set, built once in the
 * static initializer, and the context object that newInstance fills and clears around each proxy
 * construction.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import my.gardatra.pageview.data.model.Hizb;
import my.gardatra.pageview.data.model.LineFragment;
import my.gardatra.pageview.data.model.MarkerRectangle;
import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Part;
import my.gardatra.pageview.data.model.Part_Suras;
import my.gardatra.pageview.data.model.Quarter;
import my.gardatra.pageview.data.model.Quarter_first_verse;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.SurahHeader;
import my.gardatra.pageview.data.model.Translation;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.audio_reciters;
import my.gardatra.pageview.data.model.audio_timing;
import my.gardatra.pageview.data.model.audio_tracks;
import my.gardatra.pageview.data.model.languages;
import my.gardatra.pageview.data.model.masahef;
import my.gardatra.pageview.data.model.pdfBooks;
import my.gardatra.pageview.data.model.rewayat;
import my.gardatra.pageview.data.model.textBooks;
import my.gardatra.pageview.data.model.textBooksContents;
import my.gardatra.pageview.data.model.translation_hizbName;
import my.gardatra.pageview.data.model.translation_masahefNames;
import my.gardatra.pageview.data.model.translation_pageLessons;
import my.gardatra.pageview.data.model.translation_partName;
import my.gardatra.pageview.data.model.translation_pdfBooksTitles;
import my.gardatra.pageview.data.model.translation_quarterName;
import my.gardatra.pageview.data.model.translation_reciterName;
import my.gardatra.pageview.data.model.translation_rewayatNames;
import my.gardatra.pageview.data.model.translation_suraTopic;
import my.gardatra.pageview.data.model.translation_surahNames;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the 31 model classes this mediator handles; assigned once in the static block
     * and returned by getModelClasses, wrapped so that add, remove or clear calls throw
     * UnsupportedOperationException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 31 is rounded up by the backing HashMap to a 32-slot table with
        // a resize threshold of 24 at the default 0.75 load factor, so the 25th add doubles the
        // table to 64 slots; the set's contents are unaffected by this.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(31);
        // Entries are added in case-insensitive alphabetical order of simple names, the same order
        // every chain below uses; a HashSet keeps no order, so iterating MODEL_CLASSES will not
        // follow this sequence.
        modelClasses.add(audio_reciters.class);
        modelClasses.add(audio_timing.class);
        modelClasses.add(audio_tracks.class);
        modelClasses.add(Hizb.class);
        modelClasses.add(languages.class);
        modelClasses.add(LineFragment.class);
        modelClasses.add(MarkerRectangle.class);
        modelClasses.add(masahef.class);
        modelClasses.add(Page.class);
        modelClasses.add(Part.class);
        modelClasses.add(Part_Suras.class);
        modelClasses.add(pdfBooks.class);
        modelClasses.add(Quarter.class);
        modelClasses.add(Quarter_first_verse.class);
        modelClasses.add(rewayat.class);
        modelClasses.add(Surah.class);
        modelClasses.add(SurahHeader.class);
        modelClasses.add(textBooks.class);
        modelClasses.add(textBooksContents.class);
        modelClasses.add(Translation.class);
        modelClasses.add(translation_hizbName.class);
        modelClasses.add(translation_masahefNames.class);
        modelClasses.add(translation_pageLessons.class);
        modelClasses.add(translation_partName.class);
        modelClasses.add(translation_pdfBooksTitles.class);
        modelClasses.add(translation_quarterName.class);
        modelClasses.add(translation_reciterName.class);
        modelClasses.add(translation_rewayatNames.class);
        modelClasses.add(translation_surahNames.class);
        modelClasses.add(translation_suraTopic.class);
        modelClasses.add(Verse.class);
        // Only the read-only view is published; the mutable modelClasses local becomes unreachable
        // when the block ends, so the set's contents cannot change after class initialization.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, pairing each model class with the schema description its
     * proxy reports; the 31 keys match MODEL_CLASSES one for one. The result is a plain HashMap,
     * so a caller may alter its own copy without affecting what later calls return.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized like the set above; 31 puts into a map created with capacity 31 pass its 24-entry
        // threshold once, so one internal resize happens on each call.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(31);
        // Each getExpectedObjectSchemaInfo is called statically on the proxy class, so no realm,
        // schema or object instance is needed to build this map.
        infoMap.put(audio_reciters.class, io.realm.my_gardatra_pageview_data_model_audio_recitersRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(audio_timing.class, io.realm.my_gardatra_pageview_data_model_audio_timingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(audio_tracks.class, io.realm.my_gardatra_pageview_data_model_audio_tracksRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Hizb.class, io.realm.my_gardatra_pageview_data_model_HizbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(languages.class, io.realm.my_gardatra_pageview_data_model_languagesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LineFragment.class, io.realm.my_gardatra_pageview_data_model_LineFragmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MarkerRectangle.class, io.realm.my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(masahef.class, io.realm.my_gardatra_pageview_data_model_masahefRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Page.class, io.realm.my_gardatra_pageview_data_model_PageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Part.class, io.realm.my_gardatra_pageview_data_model_PartRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Part_Suras.class, io.realm.my_gardatra_pageview_data_model_Part_SurasRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pdfBooks.class, io.realm.my_gardatra_pageview_data_model_pdfBooksRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Quarter.class, io.realm.my_gardatra_pageview_data_model_QuarterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Quarter_first_verse.class, io.realm.my_gardatra_pageview_data_model_Quarter_first_verseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(rewayat.class, io.realm.my_gardatra_pageview_data_model_rewayatRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Surah.class, io.realm.my_gardatra_pageview_data_model_SurahRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SurahHeader.class, io.realm.my_gardatra_pageview_data_model_SurahHeaderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(textBooks.class, io.realm.my_gardatra_pageview_data_model_textBooksRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(textBooksContents.class, io.realm.my_gardatra_pageview_data_model_textBooksContentsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Translation.class, io.realm.my_gardatra_pageview_data_model_TranslationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(translation_hizbName.class, io.realm.my_gardatra_pageview_data_model_translation_hizbNameRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(translation_masahefNames.class, io.realm.my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(translation_pageLessons.class, io.realm.my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(translation_partName.class, io.realm.my_gardatra_pageview_data_model_translation_partNameRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(translation_pdfBooksTitles.class, io.realm.my_gardatra_pageview_data_model_translation_pdfBooksTitlesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(translation_quarterName.class, io.realm.my_gardatra_pageview_data_model_translation_quarterNameRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(translation_reciterName.class, io.realm.my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(translation_rewayatNames.class, io.realm.my_gardatra_pageview_data_model_translation_rewayatNamesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(translation_surahNames.class, io.realm.my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(translation_suraTopic.class, io.realm.my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.getExpectedObjectSchemaInfo());
        // Verse is put last; a repeated key in this list would overwrite the earlier entry without
        // error, because HashMap.put replaces the value for an equal key.
        infoMap.put(Verse.class, io.realm.my_gardatra_pageview_data_model_VerseRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the ColumnInfo that the matching proxy builds from schemaInfo. The argument is
     * compared by exact equality, so a subclass of a model class, including a proxy class, does
     * not match its model class and ends in the final else; callers must pass the model class
     * itself.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass is consulted before any comparison; a class it lets through that is not one
        // of the 31 still reaches the throw at the end of the chain.
        checkClass(clazz);

        // Comparison order only changes the cost: audio_reciters matches on the first equals call,
        // Verse on the thirty-first, and an unknown class is compared 31 times before the throw.
        if (clazz.equals(audio_reciters.class)) {
            // The proxy's static createColumnInfo receives schemaInfo unchanged, and its result is
            // returned as the general ColumnInfo type without any cast.
            return io.realm.my_gardatra_pageview_data_model_audio_recitersRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(audio_timing.class)) {
            return io.realm.my_gardatra_pageview_data_model_audio_timingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(audio_tracks.class)) {
            return io.realm.my_gardatra_pageview_data_model_audio_tracksRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Hizb.class)) {
            return io.realm.my_gardatra_pageview_data_model_HizbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(languages.class)) {
            return io.realm.my_gardatra_pageview_data_model_languagesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LineFragment.class)) {
            return io.realm.my_gardatra_pageview_data_model_LineFragmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarkerRectangle.class)) {
            return io.realm.my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(masahef.class)) {
            return io.realm.my_gardatra_pageview_data_model_masahefRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Page.class)) {
            return io.realm.my_gardatra_pageview_data_model_PageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Part.class)) {
            // Part is tested before Part_Suras, but because each test is exact equality a
            // Part_Suras class never matches here and falls through to its own branch.
            return io.realm.my_gardatra_pageview_data_model_PartRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Part_Suras.class)) {
            return io.realm.my_gardatra_pageview_data_model_Part_SurasRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(pdfBooks.class)) {
            return io.realm.my_gardatra_pageview_data_model_pdfBooksRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Quarter.class)) {
            return io.realm.my_gardatra_pageview_data_model_QuarterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Quarter_first_verse.class)) {
            return io.realm.my_gardatra_pageview_data_model_Quarter_first_verseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(rewayat.class)) {
            return io.realm.my_gardatra_pageview_data_model_rewayatRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Surah.class)) {
            return io.realm.my_gardatra_pageview_data_model_SurahRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SurahHeader.class)) {
            return io.realm.my_gardatra_pageview_data_model_SurahHeaderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(textBooks.class)) {
            return io.realm.my_gardatra_pageview_data_model_textBooksRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(textBooksContents.class)) {
            return io.realm.my_gardatra_pageview_data_model_textBooksContentsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Translation.class)) {
            return io.realm.my_gardatra_pageview_data_model_TranslationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(translation_hizbName.class)) {
            return io.realm.my_gardatra_pageview_data_model_translation_hizbNameRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(translation_masahefNames.class)) {
            return io.realm.my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(translation_pageLessons.class)) {
            return io.realm.my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(translation_partName.class)) {
            return io.realm.my_gardatra_pageview_data_model_translation_partNameRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(translation_pdfBooksTitles.class)) {
            return io.realm.my_gardatra_pageview_data_model_translation_pdfBooksTitlesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(translation_quarterName.class)) {
            return io.realm.my_gardatra_pageview_data_model_translation_quarterNameRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(translation_reciterName.class)) {
            return io.realm.my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(translation_rewayatNames.class)) {
            return io.realm.my_gardatra_pageview_data_model_translation_rewayatNamesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(translation_surahNames.class)) {
            return io.realm.my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(translation_suraTopic.class)) {
            return io.realm.my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Verse.class)) {
            // Verse is the last case in this chain, as in every other chain; a class added after
            // it must also be added to MODEL_CLASSES and to the schema map, or getModelClasses and
            // getExpectedObjectSchemaInfoMap will not report it.
            return io.realm.my_gardatra_pageview_data_model_VerseRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Java requires every path to return or throw, and this throw covers every class not
            // matched above; getMissingProxyClassException only builds the exception, so the throw
            // keyword here is what ends the call.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a string literal for the matched class; each literal equals that class's simple
     * name, e.g. Part_Suras.class gives "Part_Suras" and translation_suraTopic.class gives
     * "translation_suraTopic". Because the names are literals, renaming a model class leaves the
     * old string here until this chain is changed too.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Each literal keeps the case of the class declaration, so names led by a lowercase
        // letter, such as audio_reciters and masahef, are returned with that lowercase letter.
        if (clazz.equals(audio_reciters.class)) {
            return "audio_reciters";
        } else if (clazz.equals(audio_timing.class)) {
            return "audio_timing";
        } else if (clazz.equals(audio_tracks.class)) {
            return "audio_tracks";
        } else if (clazz.equals(Hizb.class)) {
            return "Hizb";
        } else if (clazz.equals(languages.class)) {
            return "languages";
        } else if (clazz.equals(LineFragment.class)) {
            return "LineFragment";
        } else if (clazz.equals(MarkerRectangle.class)) {
            return "MarkerRectangle";
        } else if (clazz.equals(masahef.class)) {
            return "masahef";
        } else if (clazz.equals(Page.class)) {
            return "Page";
        } else if (clazz.equals(Part.class)) {
            return "Part";
        } else if (clazz.equals(Part_Suras.class)) {
            return "Part_Suras";
        } else if (clazz.equals(pdfBooks.class)) {
            return "pdfBooks";
        } else if (clazz.equals(Quarter.class)) {
            return "Quarter";
        } else if (clazz.equals(Quarter_first_verse.class)) {
            // Underscores are kept verbatim, so Quarter and Quarter_first_verse return different
            // names from separate branches.
            return "Quarter_first_verse";
        } else if (clazz.equals(rewayat.class)) {
            return "rewayat";
        } else if (clazz.equals(Surah.class)) {
            return "Surah";
        } else if (clazz.equals(SurahHeader.class)) {
            return "SurahHeader";
        } else if (clazz.equals(textBooks.class)) {
            return "textBooks";
        } else if (clazz.equals(textBooksContents.class)) {
            return "textBooksContents";
        } else if (clazz.equals(Translation.class)) {
            return "Translation";
        } else if (clazz.equals(translation_hizbName.class)) {
            return "translation_hizbName";
        } else if (clazz.equals(translation_masahefNames.class)) {
            return "translation_masahefNames";
        } else if (clazz.equals(translation_pageLessons.class)) {
            return "translation_pageLessons";
        } else if (clazz.equals(translation_partName.class)) {
            return "translation_partName";
        } else if (clazz.equals(translation_pdfBooksTitles.class)) {
            return "translation_pdfBooksTitles";
        } else if (clazz.equals(translation_quarterName.class)) {
            return "translation_quarterName";
        } else if (clazz.equals(translation_reciterName.class)) {
            return "translation_reciterName";
        } else if (clazz.equals(translation_rewayatNames.class)) {
            return "translation_rewayatNames";
        } else if (clazz.equals(translation_surahNames.class)) {
            return "translation_surahNames";
        } else if (clazz.equals(translation_suraTopic.class)) {
            return "translation_suraTopic";
        } else if (clazz.equals(Verse.class)) {
            return "Verse";
        } else {
            // An unknown class gets no name at all: the exception propagates to the caller instead
            // of a null or empty string being returned.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an empty proxy object for clazz. The proxy constructors take no arguments, so the
     * realm, row, column info, acceptDefaultValue and excludeFields reach the new object only by
     * being stored in the context object before construction; nothing else in this method passes
     * them on.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched before the try so that the finally block clears the same object that is set
        // inside it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives typed as Object and is cast here; a value that is not a BaseRealm
            // throws ClassCastException inside the try, so the finally block still runs. Setting
            // comes before checkClass and before construction, so the values are already stored
            // when the proxy constructor runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass sits inside the try, after the context has been set; if it throws, the
            // context is still cleared in the finally block.
            checkClass(clazz);

            if (clazz.equals(audio_reciters.class)) {
                // clazz.cast gives the result the type E; it throws ClassCastException if the new
                // proxy is not an instance of clazz, and the finally block clears the context in
                // that case too.
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_audio_recitersRealmProxy());
            } else if (clazz.equals(audio_timing.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_audio_timingRealmProxy());
            } else if (clazz.equals(audio_tracks.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_audio_tracksRealmProxy());
            } else if (clazz.equals(Hizb.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_HizbRealmProxy());
            } else if (clazz.equals(languages.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_languagesRealmProxy());
            } else if (clazz.equals(LineFragment.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_LineFragmentRealmProxy());
            } else if (clazz.equals(MarkerRectangle.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_MarkerRectangleRealmProxy());
            } else if (clazz.equals(masahef.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_masahefRealmProxy());
            } else if (clazz.equals(Page.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_PageRealmProxy());
            } else if (clazz.equals(Part.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_PartRealmProxy());
            } else if (clazz.equals(Part_Suras.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_Part_SurasRealmProxy());
            } else if (clazz.equals(pdfBooks.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_pdfBooksRealmProxy());
            } else if (clazz.equals(Quarter.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_QuarterRealmProxy());
            } else if (clazz.equals(Quarter_first_verse.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_Quarter_first_verseRealmProxy());
            } else if (clazz.equals(rewayat.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_rewayatRealmProxy());
            } else if (clazz.equals(Surah.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_SurahRealmProxy());
            } else if (clazz.equals(SurahHeader.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_SurahHeaderRealmProxy());
            } else if (clazz.equals(textBooks.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_textBooksRealmProxy());
            } else if (clazz.equals(textBooksContents.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_textBooksContentsRealmProxy());
            } else if (clazz.equals(Translation.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_TranslationRealmProxy());
            } else if (clazz.equals(translation_hizbName.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_translation_hizbNameRealmProxy());
            } else if (clazz.equals(translation_masahefNames.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy());
            } else if (clazz.equals(translation_pageLessons.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy());
            } else if (clazz.equals(translation_partName.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_translation_partNameRealmProxy());
            } else if (clazz.equals(translation_pdfBooksTitles.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_translation_pdfBooksTitlesRealmProxy());
            } else if (clazz.equals(translation_quarterName.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_translation_quarterNameRealmProxy());
            } else if (clazz.equals(translation_reciterName.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_translation_reciterNameRealmProxy());
            } else if (clazz.equals(translation_rewayatNames.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_translation_rewayatNamesRealmProxy());
            } else if (clazz.equals(translation_surahNames.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_translation_surahNamesRealmProxy());
            } else if (clazz.equals(translation_suraTopic.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_translation_suraTopicRealmProxy());
            } else if (clazz.equals(Verse.class)) {
                return clazz.cast(new io.realm.my_gardatra_pageview_data_model_VerseRealmProxy());
            } else {
                // An unmatched class throws after the context was set; the finally below still
                // clears it before the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, normal or exceptional, so the values set for one call are
            // not left in the context for the next caller that fetches it.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on every call; no copy is made, and callers cannot add or
     * remove classes through it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies or updates obj into realm through the proxy for its model class and returns the
     * proxy's result cast to E. No checkClass call is made here; the class is derived from obj
     * itself, and update, cache and flags are passed to the proxy unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // For a RealmObjectProxy the direct superclass is taken as the model class; any other
        // object uses its own class. Example: an object of the Verse proxy class, whose superclass
        // is Verse, yields Verse.class, as does a plain Verse; a subclass of Verse that is not a
        // proxy yields itself and reaches the final throw. A null obj fails with
        // NullPointerException at getClass, because instanceof is false for null.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Exact equality again: a class two levels below a model class, or any class not among the
        // 31, matches no branch.
        if (clazz.equals(audio_reciters.class)) {
            // The column info is looked up from realm's schema for the model class on every call
            // and cast to the proxy-specific type; if the schema returned a different ColumnInfo
            // type, the cast would throw ClassCastException before the proxy is called.
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_audio_recitersRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_audio_recitersRealmProxy.audio_recitersColumnInfo) realm.getSchema().getColumnInfo(audio_reciters.class), (audio_reciters) obj, update, cache, flags));
        } else if (clazz.equals(audio_timing.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_audio_timingRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_audio_timingRealmProxy.audio_timingColumnInfo) realm.getSchema().getColumnInfo(audio_timing.class), (audio_timing) obj, update, cache, flags));
        } else if (clazz.equals(audio_tracks.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_audio_tracksRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_audio_tracksRealmProxy.audio_tracksColumnInfo) realm.getSchema().getColumnInfo(audio_tracks.class), (audio_tracks) obj, update, cache, flags));
        } else if (clazz.equals(Hizb.class)) {
            // The cache map instance is handed through as it is, so whatever the proxy records in
            // it stays visible to the caller and to any later call that reuses the same map.
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_HizbRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_HizbRealmProxy.HizbColumnInfo) realm.getSchema().getColumnInfo(Hizb.class), (Hizb) obj, update, cache, flags));
        } else if (clazz.equals(languages.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_languagesRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_languagesRealmProxy.languagesColumnInfo) realm.getSchema().getColumnInfo(languages.class), (languages) obj, update, cache, flags));
        } else if (clazz.equals(LineFragment.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_LineFragmentRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_LineFragmentRealmProxy.LineFragmentColumnInfo) realm.getSchema().getColumnInfo(LineFragment.class), (LineFragment) obj, update, cache, flags));
        } else if (clazz.equals(MarkerRectangle.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.MarkerRectangleColumnInfo) realm.getSchema().getColumnInfo(MarkerRectangle.class), (MarkerRectangle) obj, update, cache, flags));
        } else if (clazz.equals(masahef.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_masahefRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_masahefRealmProxy.masahefColumnInfo) realm.getSchema().getColumnInfo(masahef.class), (masahef) obj, update, cache, flags));
        } else if (clazz.equals(Page.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_PageRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_PageRealmProxy.PageColumnInfo) realm.getSchema().getColumnInfo(Page.class), (Page) obj, update, cache, flags));
        } else if (clazz.equals(Part.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_PartRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_PartRealmProxy.PartColumnInfo) realm.getSchema().getColumnInfo(Part.class), (Part) obj, update, cache, flags));
        } else if (clazz.equals(Part_Suras.class)) {
            // Part_Suras has its own proxy and its own column info type, distinct from Part's; the
            // exact test above kept a Part_Suras object out of the Part branch even though Part is
            // tested first.
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_Part_SurasRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_Part_SurasRealmProxy.Part_SurasColumnInfo) realm.getSchema().getColumnInfo(Part_Suras.class), (Part_Suras) obj, update, cache, flags));
        } else if (clazz.equals(pdfBooks.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_pdfBooksRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_pdfBooksRealmProxy.pdfBooksColumnInfo) realm.getSchema().getColumnInfo(pdfBooks.class), (pdfBooks) obj, update, cache, flags));
        } else if (clazz.equals(Quarter.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_QuarterRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_QuarterRealmProxy.QuarterColumnInfo) realm.getSchema().getColumnInfo(Quarter.class), (Quarter) obj, update, cache, flags));
        } else if (clazz.equals(Quarter_first_verse.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_Quarter_first_verseRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_Quarter_first_verseRealmProxy.Quarter_first_verseColumnInfo) realm.getSchema().getColumnInfo(Quarter_first_verse.class), (Quarter_first_verse) obj, update, cache, flags));
        } else if (clazz.equals(rewayat.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_rewayatRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_rewayatRealmProxy.rewayatColumnInfo) realm.getSchema().getColumnInfo(rewayat.class), (rewayat) obj, update, cache, flags));
        } else if (clazz.equals(Surah.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_SurahRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_SurahRealmProxy.SurahColumnInfo) realm.getSchema().getColumnInfo(Surah.class), (Surah) obj, update, cache, flags));
        } else if (clazz.equals(SurahHeader.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_SurahHeaderRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_SurahHeaderRealmProxy.SurahHeaderColumnInfo) realm.getSchema().getColumnInfo(SurahHeader.class), (SurahHeader) obj, update, cache, flags));
        } else if (clazz.equals(textBooks.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_textBooksRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_textBooksRealmProxy.textBooksColumnInfo) realm.getSchema().getColumnInfo(textBooks.class), (textBooks) obj, update, cache, flags));
        } else if (clazz.equals(textBooksContents.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_textBooksContentsRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_textBooksContentsRealmProxy.textBooksContentsColumnInfo) realm.getSchema().getColumnInfo(textBooksContents.class), (textBooksContents) obj, update, cache, flags));
        } else if (clazz.equals(Translation.class)) {
            // Translation and the translation_ classes below are separate entries, each with its
            // own branch, proxy and column info type; nothing here treats them as related.
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_TranslationRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_TranslationRealmProxy.TranslationColumnInfo) realm.getSchema().getColumnInfo(Translation.class), (Translation) obj, update, cache, flags));
        } else if (clazz.equals(translation_hizbName.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_hizbNameRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_translation_hizbNameRealmProxy.translation_hizbNameColumnInfo) realm.getSchema().getColumnInfo(translation_hizbName.class), (translation_hizbName) obj, update, cache, flags));
        } else if (clazz.equals(translation_masahefNames.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.translation_masahefNamesColumnInfo) realm.getSchema().getColumnInfo(translation_masahefNames.class), (translation_masahefNames) obj, update, cache, flags));
        } else if (clazz.equals(translation_pageLessons.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.translation_pageLessonsColumnInfo) realm.getSchema().getColumnInfo(translation_pageLessons.class), (translation_pageLessons) obj, update, cache, flags));
        } else if (clazz.equals(translation_partName.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_partNameRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_translation_partNameRealmProxy.translation_partNameColumnInfo) realm.getSchema().getColumnInfo(translation_partName.class), (translation_partName) obj, update, cache, flags));
        } else if (clazz.equals(translation_pdfBooksTitles.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_pdfBooksTitlesRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_translation_pdfBooksTitlesRealmProxy.translation_pdfBooksTitlesColumnInfo) realm.getSchema().getColumnInfo(translation_pdfBooksTitles.class), (translation_pdfBooksTitles) obj, update, cache, flags));
        } else if (clazz.equals(translation_quarterName.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_quarterNameRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_translation_quarterNameRealmProxy.translation_quarterNameColumnInfo) realm.getSchema().getColumnInfo(translation_quarterName.class), (translation_quarterName) obj, update, cache, flags));
        } else if (clazz.equals(translation_reciterName.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.translation_reciterNameColumnInfo) realm.getSchema().getColumnInfo(translation_reciterName.class), (translation_reciterName) obj, update, cache, flags));
        } else if (clazz.equals(translation_rewayatNames.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_rewayatNamesRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_translation_rewayatNamesRealmProxy.translation_rewayatNamesColumnInfo) realm.getSchema().getColumnInfo(translation_rewayatNames.class), (translation_rewayatNames) obj, update, cache, flags));
        } else if (clazz.equals(translation_surahNames.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.translation_surahNamesColumnInfo) realm.getSchema().getColumnInfo(translation_surahNames.class), (translation_surahNames) obj, update, cache, flags));
        } else if (clazz.equals(translation_suraTopic.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.translation_suraTopicColumnInfo) realm.getSchema().getColumnInfo(translation_suraTopic.class), (translation_suraTopic) obj, update, cache, flags));
        } else if (clazz.equals(Verse.class)) {
            // clazz.cast on the proxy's result requires the returned object to be an instance of
            // the derived model class; for this branch that is Verse.class, not the proxy class.
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_VerseRealmProxy.copyOrUpdate(realm, (io.realm.my_gardatra_pageview_data_model_VerseRealmProxy.VerseColumnInfo) realm.getSchema().getColumnInfo(Verse.class), (Verse) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy and returns nothing. The class comes from the object
     * the same way as in copyOrUpdate, and cache, keyed by model object with Long values, is
     * passed through unchanged so the caller's map is the one the proxy works with.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Typed Class<?> rather than Class<E> because nothing is returned; instead each branch
        // casts the object to the model type it just matched.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(audio_reciters.class)) {
            // This cast cannot fail: the branch is taken only when the object's class, or for a
            // proxy its direct superclass, equals audio_reciters, so the object is an instance of
            // audio_reciters either way.
            io.realm.my_gardatra_pageview_data_model_audio_recitersRealmProxy.insert(realm, (audio_reciters) object, cache);
        } else if (clazz.equals(audio_timing.class)) {
            io.realm.my_gardatra_pageview_data_model_audio_timingRealmProxy.insert(realm, (audio_timing) object, cache);
        } else if (clazz.equals(audio_tracks.class)) {
            io.realm.my_gardatra_pageview_data_model_audio_tracksRealmProxy.insert(realm, (audio_tracks) object, cache);
        } else if (clazz.equals(Hizb.class)) {
            io.realm.my_gardatra_pageview_data_model_HizbRealmProxy.insert(realm, (Hizb) object, cache);
        } else if (clazz.equals(languages.class)) {
            io.realm.my_gardatra_pageview_data_model_languagesRealmProxy.insert(realm, (languages) object, cache);
        } else if (clazz.equals(LineFragment.class)) {
            io.realm.my_gardatra_pageview_data_model_LineFragmentRealmProxy.insert(realm, (LineFragment) object, cache);
        } else if (clazz.equals(MarkerRectangle.class)) {
            io.realm.my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.insert(realm, (MarkerRectangle) object, cache);
        } else if (clazz.equals(masahef.class)) {
            io.realm.my_gardatra_pageview_data_model_masahefRealmProxy.insert(realm, (masahef) object, cache);
        } else if (clazz.equals(Page.class)) {
            io.realm.my_gardatra_pageview_data_model_PageRealmProxy.insert(realm, (Page) object, cache);
        } else if (clazz.equals(Part.class)) {
            io.realm.my_gardatra_pageview_data_model_PartRealmProxy.insert(realm, (Part) object, cache);
        } else if (clazz.equals(Part_Suras.class)) {
            io.realm.my_gardatra_pageview_data_model_Part_SurasRealmProxy.insert(realm, (Part_Suras) object, cache);
        } else if (clazz.equals(pdfBooks.class)) {
            io.realm.my_gardatra_pageview_data_model_pdfBooksRealmProxy.insert(realm, (pdfBooks) object, cache);
        } else if (clazz.equals(Quarter.class)) {
            io.realm.my_gardatra_pageview_data_model_QuarterRealmProxy.insert(realm, (Quarter) object, cache);
        } else if (clazz.equals(Quarter_first_verse.class)) {
            io.realm.my_gardatra_pageview_data_model_Quarter_first_verseRealmProxy.insert(realm, (Quarter_first_verse) object, cache);
        } else if (clazz.equals(rewayat.class)) {
            io.realm.my_gardatra_pageview_data_model_rewayatRealmProxy.insert(realm, (rewayat) object, cache);
        } else if (clazz.equals(Surah.class)) {
            io.realm.my_gardatra_pageview_data_model_SurahRealmProxy.insert(realm, (Surah) object, cache);
        } else if (clazz.equals(SurahHeader.class)) {
            io.realm.my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insert(realm, (SurahHeader) object, cache);
        } else if (clazz.equals(textBooks.class)) {
            io.realm.my_gardatra_pageview_data_model_textBooksRealmProxy.insert(realm, (textBooks) object, cache);
        } else if (clazz.equals(textBooksContents.class)) {
            io.realm.my_gardatra_pageview_data_model_textBooksContentsRealmProxy.insert(realm, (textBooksContents) object, cache);
        } else if (clazz.equals(Translation.class)) {
            io.realm.my_gardatra_pageview_data_model_TranslationRealmProxy.insert(realm, (Translation) object, cache);
        } else if (clazz.equals(translation_hizbName.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_hizbNameRealmProxy.insert(realm, (translation_hizbName) object, cache);
        } else if (clazz.equals(translation_masahefNames.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.insert(realm, (translation_masahefNames) object, cache);
        } else if (clazz.equals(translation_pageLessons.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.insert(realm, (translation_pageLessons) object, cache);
        } else if (clazz.equals(translation_partName.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_partNameRealmProxy.insert(realm, (translation_partName) object, cache);
        } else if (clazz.equals(translation_pdfBooksTitles.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_pdfBooksTitlesRealmProxy.insert(realm, (translation_pdfBooksTitles) object, cache);
        } else if (clazz.equals(translation_quarterName.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_quarterNameRealmProxy.insert(realm, (translation_quarterName) object, cache);
        } else if (clazz.equals(translation_reciterName.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.insert(realm, (translation_reciterName) object, cache);
        } else if (clazz.equals(translation_rewayatNames.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_rewayatNamesRealmProxy.insert(realm, (translation_rewayatNames) object, cache);
        } else if (clazz.equals(translation_surahNames.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.insert(realm, (translation_surahNames) object, cache);
        } else if (clazz.equals(translation_suraTopic.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.insert(realm, (translation_suraTopic) object, cache);
        } else if (clazz.equals(Verse.class)) {
            io.realm.my_gardatra_pageview_data_model_VerseRealmProxy.insert(realm, (Verse) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a collection by dispatching on its first element only. The first element goes
     * through its proxy's single-object insert, then the same iterator, already advanced past it,
     * is handed to that proxy's iterator overload for the rest, with one cache shared by both
     * calls. An empty collection inserts nothing and throws nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to the element count; for a list of 1000 elements the map starts with capacity
        // 1000, which HashMap rounds up to a 1024-slot table.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // If the collection is empty the whole body is skipped and the method returns without
        // touching realm.
        if (iterator.hasNext()) {
            // The class of the first element selects the proxy that also inserts the remaining elements.
            object = iterator.next();
            // Derived from the first element alone; later elements are never examined here, so all
            // of them go to whichever proxy this class selects.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // An unrecognised first element reaches the throw in this chain before anything is
            // inserted and before the iterator advances any further.
            if (clazz.equals(audio_reciters.class)) {
                io.realm.my_gardatra_pageview_data_model_audio_recitersRealmProxy.insert(realm, (audio_reciters) object, cache);
            } else if (clazz.equals(audio_timing.class)) {
                io.realm.my_gardatra_pageview_data_model_audio_timingRealmProxy.insert(realm, (audio_timing) object, cache);
            } else if (clazz.equals(audio_tracks.class)) {
                io.realm.my_gardatra_pageview_data_model_audio_tracksRealmProxy.insert(realm, (audio_tracks) object, cache);
            } else if (clazz.equals(Hizb.class)) {
                io.realm.my_gardatra_pageview_data_model_HizbRealmProxy.insert(realm, (Hizb) object, cache);
            } else if (clazz.equals(languages.class)) {
                io.realm.my_gardatra_pageview_data_model_languagesRealmProxy.insert(realm, (languages) object, cache);
            } else if (clazz.equals(LineFragment.class)) {
                io.realm.my_gardatra_pageview_data_model_LineFragmentRealmProxy.insert(realm, (LineFragment) object, cache);
            } else if (clazz.equals(MarkerRectangle.class)) {
                io.realm.my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.insert(realm, (MarkerRectangle) object, cache);
            } else if (clazz.equals(masahef.class)) {
                io.realm.my_gardatra_pageview_data_model_masahefRealmProxy.insert(realm, (masahef) object, cache);
            } else if (clazz.equals(Page.class)) {
                io.realm.my_gardatra_pageview_data_model_PageRealmProxy.insert(realm, (Page) object, cache);
            } else if (clazz.equals(Part.class)) {
                io.realm.my_gardatra_pageview_data_model_PartRealmProxy.insert(realm, (Part) object, cache);
            } else if (clazz.equals(Part_Suras.class)) {
                io.realm.my_gardatra_pageview_data_model_Part_SurasRealmProxy.insert(realm, (Part_Suras) object, cache);
            } else if (clazz.equals(pdfBooks.class)) {
                io.realm.my_gardatra_pageview_data_model_pdfBooksRealmProxy.insert(realm, (pdfBooks) object, cache);
            } else if (clazz.equals(Quarter.class)) {
                io.realm.my_gardatra_pageview_data_model_QuarterRealmProxy.insert(realm, (Quarter) object, cache);
            } else if (clazz.equals(Quarter_first_verse.class)) {
                io.realm.my_gardatra_pageview_data_model_Quarter_first_verseRealmProxy.insert(realm, (Quarter_first_verse) object, cache);
            } else if (clazz.equals(rewayat.class)) {
                io.realm.my_gardatra_pageview_data_model_rewayatRealmProxy.insert(realm, (rewayat) object, cache);
            } else if (clazz.equals(Surah.class)) {
                io.realm.my_gardatra_pageview_data_model_SurahRealmProxy.insert(realm, (Surah) object, cache);
            } else if (clazz.equals(SurahHeader.class)) {
                io.realm.my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insert(realm, (SurahHeader) object, cache);
            } else if (clazz.equals(textBooks.class)) {
                io.realm.my_gardatra_pageview_data_model_textBooksRealmProxy.insert(realm, (textBooks) object, cache);
            } else if (clazz.equals(textBooksContents.class)) {
                io.realm.my_gardatra_pageview_data_model_textBooksContentsRealmProxy.insert(realm, (textBooksContents) object, cache);
            } else if (clazz.equals(Translation.class)) {
                io.realm.my_gardatra_pageview_data_model_TranslationRealmProxy.insert(realm, (Translation) object, cache);
            } else if (clazz.equals(translation_hizbName.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_hizbNameRealmProxy.insert(realm, (translation_hizbName) object, cache);
            } else if (clazz.equals(translation_masahefNames.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.insert(realm, (translation_masahefNames) object, cache);
            } else if (clazz.equals(translation_pageLessons.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.insert(realm, (translation_pageLessons) object, cache);
            } else if (clazz.equals(translation_partName.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_partNameRealmProxy.insert(realm, (translation_partName) object, cache);
            } else if (clazz.equals(translation_pdfBooksTitles.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_pdfBooksTitlesRealmProxy.insert(realm, (translation_pdfBooksTitles) object, cache);
            } else if (clazz.equals(translation_quarterName.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_quarterNameRealmProxy.insert(realm, (translation_quarterName) object, cache);
            } else if (clazz.equals(translation_reciterName.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.insert(realm, (translation_reciterName) object, cache);
            } else if (clazz.equals(translation_rewayatNames.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_rewayatNamesRealmProxy.insert(realm, (translation_rewayatNames) object, cache);
            } else if (clazz.equals(translation_surahNames.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.insert(realm, (translation_surahNames) object, cache);
            } else if (clazz.equals(translation_suraTopic.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.insert(realm, (translation_suraTopic) object, cache);
            } else if (clazz.equals(Verse.class)) {
                // Example: for [v1, v2, v3] of class Verse, v1 is tested against every branch
                // until this one and is inserted alone here, leaving v2 and v3 on the iterator for
                // the second chain.
                io.realm.my_gardatra_pageview_data_model_VerseRealmProxy.insert(realm, (Verse) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }

            // With a single-element collection hasNext is false here and the second chain is
            // skipped, so only the single-object insert has run.
            if (iterator.hasNext()) {
                if (clazz.equals(audio_reciters.class)) {
                    // The iterator is passed with the first element already consumed; the proxy
                    // overload continues from the second element and reuses cache, which already
                    // holds whatever the first insert put in it.
                    io.realm.my_gardatra_pageview_data_model_audio_recitersRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(audio_timing.class)) {
                    io.realm.my_gardatra_pageview_data_model_audio_timingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(audio_tracks.class)) {
                    io.realm.my_gardatra_pageview_data_model_audio_tracksRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Hizb.class)) {
                    io.realm.my_gardatra_pageview_data_model_HizbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(languages.class)) {
                    io.realm.my_gardatra_pageview_data_model_languagesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LineFragment.class)) {
                    io.realm.my_gardatra_pageview_data_model_LineFragmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarkerRectangle.class)) {
                    io.realm.my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(masahef.class)) {
                    io.realm.my_gardatra_pageview_data_model_masahefRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Page.class)) {
                    io.realm.my_gardatra_pageview_data_model_PageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Part.class)) {
                    io.realm.my_gardatra_pageview_data_model_PartRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Part_Suras.class)) {
                    io.realm.my_gardatra_pageview_data_model_Part_SurasRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(pdfBooks.class)) {
                    io.realm.my_gardatra_pageview_data_model_pdfBooksRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Quarter.class)) {
                    io.realm.my_gardatra_pageview_data_model_QuarterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Quarter_first_verse.class)) {
                    io.realm.my_gardatra_pageview_data_model_Quarter_first_verseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(rewayat.class)) {
                    io.realm.my_gardatra_pageview_data_model_rewayatRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Surah.class)) {
                    io.realm.my_gardatra_pageview_data_model_SurahRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SurahHeader.class)) {
                    io.realm.my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(textBooks.class)) {
                    io.realm.my_gardatra_pageview_data_model_textBooksRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(textBooksContents.class)) {
                    io.realm.my_gardatra_pageview_data_model_textBooksContentsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Translation.class)) {
                    io.realm.my_gardatra_pageview_data_model_TranslationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(translation_hizbName.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_hizbNameRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(translation_masahefNames.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(translation_pageLessons.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(translation_partName.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_partNameRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(translation_pdfBooksTitles.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_pdfBooksTitlesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(translation_quarterName.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_quarterNameRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(translation_reciterName.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(translation_rewayatNames.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_rewayatNamesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(translation_surahNames.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(translation_suraTopic.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Verse.class)) {
                    // In the Verse example, v2 and v3 are handled here by the overload that takes
                    // an iterator, in the collection's iteration order.
                    io.realm.my_gardatra_pageview_data_model_VerseRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same dispatch as the single-object insert, but it calls each proxy's insertOrUpdate, so the
     * choice between adding and updating is made by the proxy; this method only selects which
     * proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Superclass for RealmObjectProxy instances, own class otherwise; a null obj throws
        // NullPointerException at getClass.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(audio_reciters.class)) {
            io.realm.my_gardatra_pageview_data_model_audio_recitersRealmProxy.insertOrUpdate(realm, (audio_reciters) obj, cache);
        } else if (clazz.equals(audio_timing.class)) {
            io.realm.my_gardatra_pageview_data_model_audio_timingRealmProxy.insertOrUpdate(realm, (audio_timing) obj, cache);
        } else if (clazz.equals(audio_tracks.class)) {
            io.realm.my_gardatra_pageview_data_model_audio_tracksRealmProxy.insertOrUpdate(realm, (audio_tracks) obj, cache);
        } else if (clazz.equals(Hizb.class)) {
            io.realm.my_gardatra_pageview_data_model_HizbRealmProxy.insertOrUpdate(realm, (Hizb) obj, cache);
        } else if (clazz.equals(languages.class)) {
            io.realm.my_gardatra_pageview_data_model_languagesRealmProxy.insertOrUpdate(realm, (languages) obj, cache);
        } else if (clazz.equals(LineFragment.class)) {
            io.realm.my_gardatra_pageview_data_model_LineFragmentRealmProxy.insertOrUpdate(realm, (LineFragment) obj, cache);
        } else if (clazz.equals(MarkerRectangle.class)) {
            io.realm.my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.insertOrUpdate(realm, (MarkerRectangle) obj, cache);
        } else if (clazz.equals(masahef.class)) {
            io.realm.my_gardatra_pageview_data_model_masahefRealmProxy.insertOrUpdate(realm, (masahef) obj, cache);
        } else if (clazz.equals(Page.class)) {
            io.realm.my_gardatra_pageview_data_model_PageRealmProxy.insertOrUpdate(realm, (Page) obj, cache);
        } else if (clazz.equals(Part.class)) {
            io.realm.my_gardatra_pageview_data_model_PartRealmProxy.insertOrUpdate(realm, (Part) obj, cache);
        } else if (clazz.equals(Part_Suras.class)) {
            io.realm.my_gardatra_pageview_data_model_Part_SurasRealmProxy.insertOrUpdate(realm, (Part_Suras) obj, cache);
        } else if (clazz.equals(pdfBooks.class)) {
            io.realm.my_gardatra_pageview_data_model_pdfBooksRealmProxy.insertOrUpdate(realm, (pdfBooks) obj, cache);
        } else if (clazz.equals(Quarter.class)) {
            io.realm.my_gardatra_pageview_data_model_QuarterRealmProxy.insertOrUpdate(realm, (Quarter) obj, cache);
        } else if (clazz.equals(Quarter_first_verse.class)) {
            io.realm.my_gardatra_pageview_data_model_Quarter_first_verseRealmProxy.insertOrUpdate(realm, (Quarter_first_verse) obj, cache);
        } else if (clazz.equals(rewayat.class)) {
            io.realm.my_gardatra_pageview_data_model_rewayatRealmProxy.insertOrUpdate(realm, (rewayat) obj, cache);
        } else if (clazz.equals(Surah.class)) {
            io.realm.my_gardatra_pageview_data_model_SurahRealmProxy.insertOrUpdate(realm, (Surah) obj, cache);
        } else if (clazz.equals(SurahHeader.class)) {
            io.realm.my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insertOrUpdate(realm, (SurahHeader) obj, cache);
        } else if (clazz.equals(textBooks.class)) {
            io.realm.my_gardatra_pageview_data_model_textBooksRealmProxy.insertOrUpdate(realm, (textBooks) obj, cache);
        } else if (clazz.equals(textBooksContents.class)) {
            io.realm.my_gardatra_pageview_data_model_textBooksContentsRealmProxy.insertOrUpdate(realm, (textBooksContents) obj, cache);
        } else if (clazz.equals(Translation.class)) {
            io.realm.my_gardatra_pageview_data_model_TranslationRealmProxy.insertOrUpdate(realm, (Translation) obj, cache);
        } else if (clazz.equals(translation_hizbName.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_hizbNameRealmProxy.insertOrUpdate(realm, (translation_hizbName) obj, cache);
        } else if (clazz.equals(translation_masahefNames.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.insertOrUpdate(realm, (translation_masahefNames) obj, cache);
        } else if (clazz.equals(translation_pageLessons.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.insertOrUpdate(realm, (translation_pageLessons) obj, cache);
        } else if (clazz.equals(translation_partName.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_partNameRealmProxy.insertOrUpdate(realm, (translation_partName) obj, cache);
        } else if (clazz.equals(translation_pdfBooksTitles.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_pdfBooksTitlesRealmProxy.insertOrUpdate(realm, (translation_pdfBooksTitles) obj, cache);
        } else if (clazz.equals(translation_quarterName.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_quarterNameRealmProxy.insertOrUpdate(realm, (translation_quarterName) obj, cache);
        } else if (clazz.equals(translation_reciterName.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.insertOrUpdate(realm, (translation_reciterName) obj, cache);
        } else if (clazz.equals(translation_rewayatNames.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_rewayatNamesRealmProxy.insertOrUpdate(realm, (translation_rewayatNames) obj, cache);
        } else if (clazz.equals(translation_surahNames.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.insertOrUpdate(realm, (translation_surahNames) obj, cache);
        } else if (clazz.equals(translation_suraTopic.class)) {
            io.realm.my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.insertOrUpdate(realm, (translation_suraTopic) obj, cache);
        } else if (clazz.equals(Verse.class)) {
            io.realm.my_gardatra_pageview_data_model_VerseRealmProxy.insertOrUpdate(realm, (Verse) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, following the collection insert step for step: empty
     * input does nothing, the first element picks the proxy and is handled alone, and the
     * remaining elements go through that proxy's iterator overload with the same cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A fresh cache is created per call, so nothing recorded while handling one collection
        // carries over to the next call of this method.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            // The class of the first element selects the proxy that also handles the remaining elements.
            object = iterator.next();
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(audio_reciters.class)) {
                io.realm.my_gardatra_pageview_data_model_audio_recitersRealmProxy.insertOrUpdate(realm, (audio_reciters) object, cache);
            } else if (clazz.equals(audio_timing.class)) {
                io.realm.my_gardatra_pageview_data_model_audio_timingRealmProxy.insertOrUpdate(realm, (audio_timing) object, cache);
            } else if (clazz.equals(audio_tracks.class)) {
                io.realm.my_gardatra_pageview_data_model_audio_tracksRealmProxy.insertOrUpdate(realm, (audio_tracks) object, cache);
            } else if (clazz.equals(Hizb.class)) {
                io.realm.my_gardatra_pageview_data_model_HizbRealmProxy.insertOrUpdate(realm, (Hizb) object, cache);
            } else if (clazz.equals(languages.class)) {
                io.realm.my_gardatra_pageview_data_model_languagesRealmProxy.insertOrUpdate(realm, (languages) object, cache);
            } else if (clazz.equals(LineFragment.class)) {
                io.realm.my_gardatra_pageview_data_model_LineFragmentRealmProxy.insertOrUpdate(realm, (LineFragment) object, cache);
            } else if (clazz.equals(MarkerRectangle.class)) {
                io.realm.my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.insertOrUpdate(realm, (MarkerRectangle) object, cache);
            } else if (clazz.equals(masahef.class)) {
                io.realm.my_gardatra_pageview_data_model_masahefRealmProxy.insertOrUpdate(realm, (masahef) object, cache);
            } else if (clazz.equals(Page.class)) {
                io.realm.my_gardatra_pageview_data_model_PageRealmProxy.insertOrUpdate(realm, (Page) object, cache);
            } else if (clazz.equals(Part.class)) {
                io.realm.my_gardatra_pageview_data_model_PartRealmProxy.insertOrUpdate(realm, (Part) object, cache);
            } else if (clazz.equals(Part_Suras.class)) {
                io.realm.my_gardatra_pageview_data_model_Part_SurasRealmProxy.insertOrUpdate(realm, (Part_Suras) object, cache);
            } else if (clazz.equals(pdfBooks.class)) {
                io.realm.my_gardatra_pageview_data_model_pdfBooksRealmProxy.insertOrUpdate(realm, (pdfBooks) object, cache);
            } else if (clazz.equals(Quarter.class)) {
                io.realm.my_gardatra_pageview_data_model_QuarterRealmProxy.insertOrUpdate(realm, (Quarter) object, cache);
            } else if (clazz.equals(Quarter_first_verse.class)) {
                io.realm.my_gardatra_pageview_data_model_Quarter_first_verseRealmProxy.insertOrUpdate(realm, (Quarter_first_verse) object, cache);
            } else if (clazz.equals(rewayat.class)) {
                io.realm.my_gardatra_pageview_data_model_rewayatRealmProxy.insertOrUpdate(realm, (rewayat) object, cache);
            } else if (clazz.equals(Surah.class)) {
                io.realm.my_gardatra_pageview_data_model_SurahRealmProxy.insertOrUpdate(realm, (Surah) object, cache);
            } else if (clazz.equals(SurahHeader.class)) {
                io.realm.my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insertOrUpdate(realm, (SurahHeader) object, cache);
            } else if (clazz.equals(textBooks.class)) {
                io.realm.my_gardatra_pageview_data_model_textBooksRealmProxy.insertOrUpdate(realm, (textBooks) object, cache);
            } else if (clazz.equals(textBooksContents.class)) {
                io.realm.my_gardatra_pageview_data_model_textBooksContentsRealmProxy.insertOrUpdate(realm, (textBooksContents) object, cache);
            } else if (clazz.equals(Translation.class)) {
                io.realm.my_gardatra_pageview_data_model_TranslationRealmProxy.insertOrUpdate(realm, (Translation) object, cache);
            } else if (clazz.equals(translation_hizbName.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_hizbNameRealmProxy.insertOrUpdate(realm, (translation_hizbName) object, cache);
            } else if (clazz.equals(translation_masahefNames.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.insertOrUpdate(realm, (translation_masahefNames) object, cache);
            } else if (clazz.equals(translation_pageLessons.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.insertOrUpdate(realm, (translation_pageLessons) object, cache);
            } else if (clazz.equals(translation_partName.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_partNameRealmProxy.insertOrUpdate(realm, (translation_partName) object, cache);
            } else if (clazz.equals(translation_pdfBooksTitles.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_pdfBooksTitlesRealmProxy.insertOrUpdate(realm, (translation_pdfBooksTitles) object, cache);
            } else if (clazz.equals(translation_quarterName.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_quarterNameRealmProxy.insertOrUpdate(realm, (translation_quarterName) object, cache);
            } else if (clazz.equals(translation_reciterName.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.insertOrUpdate(realm, (translation_reciterName) object, cache);
            } else if (clazz.equals(translation_rewayatNames.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_rewayatNamesRealmProxy.insertOrUpdate(realm, (translation_rewayatNames) object, cache);
            } else if (clazz.equals(translation_surahNames.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.insertOrUpdate(realm, (translation_surahNames) object, cache);
            } else if (clazz.equals(translation_suraTopic.class)) {
                io.realm.my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.insertOrUpdate(realm, (translation_suraTopic) object, cache);
            } else if (clazz.equals(Verse.class)) {
                io.realm.my_gardatra_pageview_data_model_VerseRealmProxy.insertOrUpdate(realm, (Verse) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }

            // Reached only after the first element was handled, so the iterator now points at the
            // second element, if there is one.
            if (iterator.hasNext()) {
                if (clazz.equals(audio_reciters.class)) {
                    io.realm.my_gardatra_pageview_data_model_audio_recitersRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(audio_timing.class)) {
                    io.realm.my_gardatra_pageview_data_model_audio_timingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(audio_tracks.class)) {
                    io.realm.my_gardatra_pageview_data_model_audio_tracksRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Hizb.class)) {
                    io.realm.my_gardatra_pageview_data_model_HizbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(languages.class)) {
                    io.realm.my_gardatra_pageview_data_model_languagesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LineFragment.class)) {
                    io.realm.my_gardatra_pageview_data_model_LineFragmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarkerRectangle.class)) {
                    io.realm.my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(masahef.class)) {
                    io.realm.my_gardatra_pageview_data_model_masahefRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Page.class)) {
                    io.realm.my_gardatra_pageview_data_model_PageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Part.class)) {
                    io.realm.my_gardatra_pageview_data_model_PartRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Part_Suras.class)) {
                    io.realm.my_gardatra_pageview_data_model_Part_SurasRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pdfBooks.class)) {
                    io.realm.my_gardatra_pageview_data_model_pdfBooksRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Quarter.class)) {
                    io.realm.my_gardatra_pageview_data_model_QuarterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Quarter_first_verse.class)) {
                    io.realm.my_gardatra_pageview_data_model_Quarter_first_verseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(rewayat.class)) {
                    io.realm.my_gardatra_pageview_data_model_rewayatRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Surah.class)) {
                    io.realm.my_gardatra_pageview_data_model_SurahRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SurahHeader.class)) {
                    io.realm.my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(textBooks.class)) {
                    io.realm.my_gardatra_pageview_data_model_textBooksRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(textBooksContents.class)) {
                    io.realm.my_gardatra_pageview_data_model_textBooksContentsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Translation.class)) {
                    io.realm.my_gardatra_pageview_data_model_TranslationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(translation_hizbName.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_hizbNameRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(translation_masahefNames.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(translation_pageLessons.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(translation_partName.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_partNameRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(translation_pdfBooksTitles.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_pdfBooksTitlesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(translation_quarterName.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_quarterNameRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(translation_reciterName.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(translation_rewayatNames.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_rewayatNamesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(translation_surahNames.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(translation_suraTopic.class)) {
                    io.realm.my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Verse.class)) {
                    io.realm.my_gardatra_pageview_data_model_VerseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object of clazz from a JSONObject by handing realm, json and update to
     * the matching proxy. JSONException from the proxy propagates unchanged, since nothing is
     * caught here, and the requested class, not anything in json, decides which proxy reads it.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // Unlike the object-based methods, the class is supplied by the caller, so it is checked
        // with checkClass instead of being derived from an instance.
        checkClass(clazz);

        if (clazz.equals(audio_reciters.class)) {
            // The update flag is passed straight through; this method neither reads json nor
            // decides between creating and updating.
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_audio_recitersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(audio_timing.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_audio_timingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(audio_tracks.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_audio_tracksRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Hizb.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_HizbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(languages.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_languagesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LineFragment.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_LineFragmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MarkerRectangle.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(masahef.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_masahefRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Page.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_PageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Part.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_PartRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Part_Suras.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_Part_SurasRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(pdfBooks.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_pdfBooksRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Quarter.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_QuarterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Quarter_first_verse.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_Quarter_first_verseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(rewayat.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_rewayatRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Surah.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_SurahRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SurahHeader.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_SurahHeaderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(textBooks.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_textBooksRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(textBooksContents.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_textBooksContentsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Translation.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_TranslationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(translation_hizbName.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_hizbNameRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(translation_masahefNames.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(translation_pageLessons.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(translation_partName.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_partNameRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(translation_pdfBooksTitles.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_pdfBooksTitlesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(translation_quarterName.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_quarterNameRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(translation_reciterName.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(translation_rewayatNames.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_rewayatNamesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(translation_surahNames.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(translation_suraTopic.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Verse.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_VerseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new object of clazz from an android.util.JsonReader stream through the matching
     * proxy. This path takes no update flag, and IOException from reading the stream propagates to
     * the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        checkClass(clazz);

        if (clazz.equals(audio_reciters.class)) {
            // The same reader object is passed on, so its position after the call is wherever the
            // proxy leaves it.
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_audio_recitersRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(audio_timing.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_audio_timingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(audio_tracks.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_audio_tracksRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Hizb.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_HizbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(languages.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_languagesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LineFragment.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_LineFragmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarkerRectangle.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(masahef.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_masahefRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Page.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_PageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Part.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_PartRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Part_Suras.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_Part_SurasRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(pdfBooks.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_pdfBooksRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Quarter.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_QuarterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Quarter_first_verse.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_Quarter_first_verseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(rewayat.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_rewayatRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Surah.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_SurahRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SurahHeader.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_SurahHeaderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(textBooks.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_textBooksRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(textBooksContents.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_textBooksContentsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Translation.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_TranslationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(translation_hizbName.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_hizbNameRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(translation_masahefNames.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(translation_pageLessons.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(translation_partName.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_partNameRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(translation_pdfBooksTitles.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_pdfBooksTitlesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(translation_quarterName.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_quarterNameRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(translation_reciterName.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(translation_rewayatNames.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_rewayatNamesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(translation_surahNames.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(translation_suraTopic.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Verse.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_VerseRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the detached copy that the matching proxy makes of realmObject, starting at depth 0
     * with the caller's maxDepth and cache.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is expected to be a generated proxy, whose superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = ((Class<E>) realmObject.getClass().getSuperclass());

        // There is no instanceof check here, unlike copyOrUpdate: every object is classified by
        // its direct superclass. Example: an object of the Verse proxy class has superclass Verse
        // and takes the last branch after 30 failed comparisons, while an object whose direct
        // superclass is not among the 31 model classes reaches the final else.
        if (clazz.equals(audio_reciters.class)) {
            // The literal 0 is passed as the depth of realmObject itself, and maxDepth is passed
            // unchanged alongside it, so the limit is applied starting from this object.
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_audio_recitersRealmProxy.createDetachedCopy((audio_reciters) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(audio_timing.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_audio_timingRealmProxy.createDetachedCopy((audio_timing) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(audio_tracks.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_audio_tracksRealmProxy.createDetachedCopy((audio_tracks) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Hizb.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_HizbRealmProxy.createDetachedCopy((Hizb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(languages.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_languagesRealmProxy.createDetachedCopy((languages) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LineFragment.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_LineFragmentRealmProxy.createDetachedCopy((LineFragment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarkerRectangle.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.createDetachedCopy((MarkerRectangle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(masahef.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_masahefRealmProxy.createDetachedCopy((masahef) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Page.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_PageRealmProxy.createDetachedCopy((Page) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Part.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_PartRealmProxy.createDetachedCopy((Part) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Part_Suras.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_Part_SurasRealmProxy.createDetachedCopy((Part_Suras) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pdfBooks.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_pdfBooksRealmProxy.createDetachedCopy((pdfBooks) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Quarter.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_QuarterRealmProxy.createDetachedCopy((Quarter) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Quarter_first_verse.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_Quarter_first_verseRealmProxy.createDetachedCopy((Quarter_first_verse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(rewayat.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_rewayatRealmProxy.createDetachedCopy((rewayat) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Surah.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_SurahRealmProxy.createDetachedCopy((Surah) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SurahHeader.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_SurahHeaderRealmProxy.createDetachedCopy((SurahHeader) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(textBooks.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_textBooksRealmProxy.createDetachedCopy((textBooks) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(textBooksContents.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_textBooksContentsRealmProxy.createDetachedCopy((textBooksContents) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Translation.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_TranslationRealmProxy.createDetachedCopy((Translation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(translation_hizbName.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_hizbNameRealmProxy.createDetachedCopy((translation_hizbName) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(translation_masahefNames.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.createDetachedCopy((translation_masahefNames) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(translation_pageLessons.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.createDetachedCopy((translation_pageLessons) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(translation_partName.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_partNameRealmProxy.createDetachedCopy((translation_partName) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(translation_pdfBooksTitles.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_pdfBooksTitlesRealmProxy.createDetachedCopy((translation_pdfBooksTitles) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(translation_quarterName.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_quarterNameRealmProxy.createDetachedCopy((translation_quarterName) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(translation_reciterName.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.createDetachedCopy((translation_reciterName) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(translation_rewayatNames.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_rewayatNamesRealmProxy.createDetachedCopy((translation_rewayatNames) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(translation_surahNames.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.createDetachedCopy((translation_surahNames) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(translation_suraTopic.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.createDetachedCopy((translation_suraTopic) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Verse.class)) {
            return clazz.cast(io.realm.my_gardatra_pageview_data_model_VerseRealmProxy.createDetachedCopy((Verse) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true; the value depends on no argument or state of this mediator.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
