/*
 * Serves files from stubs/server over HTTP on a free localhost port, and rewrites the URLs stored
 * in Realm so they point at that port instead of the seed's fixed address. start() must come
 * first: it binds port 0 so the system picks a free port, and the constructor reads that port back
 * into base. pointDataAtThisServer() then uses base, and close() stops the server, which tests do
 * through try-with-resources or an @After method.
 */
package com.developer.quran;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import io.realm.Realm;
import io.realm.RealmModel;
import my.gardatra.pageview.data.model.audio_tracks;
import my.gardatra.pageview.data.model.masahef;
import my.gardatra.pageview.data.model.pdfBooks;
import my.gardatra.pageview.data.model.textBooks;

/**
 * The sample server of the README (python3 -m http.server 8089 -d stubs/server) for tests: serves
 * stubs/server on a free port of this machine and points the seed's download URLs at it.
 */
public final class SampleServer implements Closeable {

    private static final String SEED_BASE = "http://localhost:8089/";
    /**
     * A relative path, so it resolves against the working directory the tests run in.
     */
    private static final Path ROOT = Paths.get("stubs/server");

    private final HttpServer server;
    public final String base;

    private SampleServer(HttpServer server) {
        this.server = server;
        this.base = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public static SampleServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // Dropping the leading slash makes resolve treat the request path as relative to ROOT;
            // normalize folds ".." segments, so a path that climbs out of ROOT fails the
            // startsWith check below.
            Path file = ROOT.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(ROOT) || !Files.isRegularFile(file)) {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, Files.size(file));
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file, out);
                }
            }
            // Ends the exchange on both branches, including the 404, which never opened a body
            // stream.
            exchange.close();
        });
        server.start();
        return new SampleServer(server);
    }

    /** Rewrites every URL of the stored library items and tracks from the seed's server to this one. */
    public void pointDataAtThisServer() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            for (Class<? extends RealmModel> type : new Class[]{masahef.class, textBooks.class, pdfBooks.class, audio_tracks.class}) {
                for (RealmModel row : r.where(type).findAll()) {
                    // Only String fields are rewritten; a null value, or one with another prefix,
                    // is left as it is.
                    for (Field field : type.getDeclaredFields()) {
                        if (field.getType() != String.class) continue;
                        field.setAccessible(true);
                        try {
                            Object value = field.get(row);
                            if (value != null && ((String) value).startsWith(SEED_BASE)) {
                                // The field is written inside the transaction, so the rewritten
                                // URLs are what later reads of these rows return.
                                field.set(row, base + ((String) value).substring(SEED_BASE.length()));
                            }
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
