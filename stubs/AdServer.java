/*
 * Stand-in for the game's ad server, the outside service behind root.ReklamaCanvas.URL; it is not
 * part of the game. A small HTTP server on this machine that answers GET for img<n>.png with a
 * placeholder PNG (a plain fill of the 176x220 screen) and its Content-Length, and 404 for
 * anything else. The game reaches it as its HTTP proxy, so the URL in the code stays as it is:
 *
 *   java stubs/AdServer.java 8089 &
 *   java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8089 ... org.microemu.app.Main ...
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AdServer {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", AdServer::answer);
		server.start();
		System.out.println("ad server stand-in on port " + port);
	}

	private static void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if ("GET".equals(exchange.getRequestMethod()) && path.matches(".*/img[0-9]+\\.png")) {
			byte[] body = placeholder();
			exchange.getResponseHeaders().set("Content-Type", "image/png");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
		} else {
			exchange.sendResponseHeaders(404, -1);
		}
		exchange.close();
	}

	private static byte[] placeholder() throws IOException {
		BufferedImage image = new BufferedImage(176, 220, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(0x204060));
		g.fillRect(0, 0, 176, 220);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
