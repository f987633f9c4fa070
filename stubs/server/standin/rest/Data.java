/*
 * Part of the stand-in for the app's REST server (no such server is to be had): reads its plain
 * data files.
 */
package standin.rest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * The seed data of the stand-ins: JSON files in stubs/server/data, each a list of objects whose
 * values are strings, booleans or lists. The routes copy what they change into their own state.
 */
public final class Data {

    private static final String DATA_FOLDER = "stubs/server/data";

    private Data() {
    }

    /**
     * The objects of stubs/server/data/{name}, e.g. readList("accounts.json").
     */
    public static List<Map<String, Object>> readList(String name) throws IOException {
        File file = new File(new File(System.getProperty("basedir", System.getProperty("user.dir")), DATA_FOLDER), name);
        try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, new TypeToken<List<Map<String, Object>>>() { }.getType());
        }
    }
}
