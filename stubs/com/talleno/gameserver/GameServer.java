package com.talleno.gameserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the game's server, which is not part of this project. It listens on 127.0.0.1 at
 * the port it is given (0 takes a free one), prints each payment notice that
 * ChannelManager.ysdkBack posts to it, keeps it in notices and answers OK.
 * Start it alone with: java -cp target/classes com.talleno.gameserver.GameServer PORT
 */
public class GameServer {

    public final BlockingQueue<String> notices = new LinkedBlockingQueue<String>();
    private final HttpServer server;

    public GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String notice = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("game server got notice: " + notice);
            notices.add(notice);
            byte[] answer = "OK".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        GameServer gameServer = new GameServer(Integer.parseInt(args[0]));
        System.out.println("game server listening at " + gameServer.getUrl());
    }
}
