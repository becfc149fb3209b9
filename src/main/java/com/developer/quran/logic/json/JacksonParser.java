/*
 * Lazily created singleton around one shared Jackson ObjectMapper for writing, reading and
 * converting JSON. getInstance() or getObjectMapper() creates the mapper on first call. writeJson,
 * readJson and convertValue use the static mapper directly, so one of those two must run before
 * them.
 */
package com.developer.quran.logic.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class JacksonParser {

    private static JacksonParser jackson;
    private static ObjectMapper mapper;

    private JacksonParser() { }

    public static JacksonParser getInstance() {
        if (jackson == null) {
            jackson = new JacksonParser();
        }
        if (mapper == null) {
            mapper = new ObjectMapper();
        }

        return jackson;
    }

    public ObjectMapper getObjectMapper() {
        if (mapper == null) {
            mapper = new ObjectMapper();
        }

        return mapper;
    }

    public String writeJson(Object object) throws JsonProcessingException {
        return mapper.writeValueAsString(object);
    }

    public <T> T readJson(String json, Class<T> clazz) throws IOException {
        return mapper.readValue(json, clazz);
    }

    /**
     * Hands the String to ObjectMapper.convertValue instead of parsing it as JSON text the way
     * readJson does.
     */
    public <T> T convertValue(String object, Class<T> clazz) throws IOException {
        return mapper.convertValue(object, clazz);
    }
}
