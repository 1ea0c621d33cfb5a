package com.vallenix.zebra.live.common.mvvm;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The logger of a view model or model view: each call writes one line to Android's log under the
 * owner's name. put returns a logger that carries the field into the next log line; the logger it is
 * called on stays as it was.
 */
public class Logger {
    private final String tag;
    private final Map<String, Object> fields;

    public Logger(String tag) {
        this(tag, new LinkedHashMap<>());
    }

    private Logger(String tag, Map<String, Object> fields) {
        this.tag = tag;
        this.fields = fields;
    }

    public Logger put(String key, Object value) {
        Map<String, Object> copy = new LinkedHashMap<>(fields);
        copy.put(key, value);
        return new Logger(tag, copy);
    }

    public void log(String message) {
        Log.i(tag, fields.isEmpty() ? message : message + " " + fields);
    }

    /** A message with its description. */
    public void log(String message, String description) {
        log(message + ": " + description);
    }

    /** An event with one extra key and value. */
    public void log(String event, String key, String value) {
        put(key, value).log(event);
    }
}
