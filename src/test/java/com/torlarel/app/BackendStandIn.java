package com.torlarel.app;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** Runs the backend stand-in (stubs/server/backend.py) on a free localhost port and points the app's settings at it. */
final class BackendStandIn implements AutoCloseable {
    private final Process process;
    final String baseUrl;

    BackendStandIn(File logFile) throws Exception {
        File portFile = File.createTempFile("backend", ".port");
        // The temp file is only used for its unique path; deleting it means that, once it exists
        // again, the script has written the port.
        portFile.delete();
        logFile.getParentFile().mkdirs();
        process = new ProcessBuilder("python3", "stubs/server/backend.py", "--port", "0", "--port-file", portFile.getPath())
                .redirectErrorStream(true).redirectOutput(logFile).start();
        long deadline = System.currentTimeMillis() + 20_000;
        // Polls every 50 ms until the port file exists and is non-empty; it throws if the process
        // exits or 20 seconds pass, with the log file's contents in the message.
        while (!portFile.exists() || portFile.length() == 0) {
            if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("backend stand-in did not start: " + new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.UTF_8));
            }
            Thread.sleep(50);
        }
        // Gives the script a short moment after the port file appears before the file is read.
        Thread.sleep(50);
        baseUrl = "http://127.0.0.1:" + new String(Files.readAllBytes(portFile.toPath()), StandardCharsets.UTF_8).trim() + "/";
        portFile.delete();
        System.setProperty("rt.api.base_url", baseUrl);
        System.setProperty("ibg.api.scheme", "http");
        System.setProperty("ibg.api.domain", baseUrl.substring("http://".length(), baseUrl.length() - 1));
        System.setProperty("ibg.apm.domain", baseUrl.substring("http://".length(), baseUrl.length() - 1));
    }

    @Override
    public void close() throws Exception {
        // waitFor gives up after 5 seconds, so close returns even if the process has not exited by
        // then.
        process.destroy();
        process.waitFor(5, TimeUnit.SECONDS);
    }
}
