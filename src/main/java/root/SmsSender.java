/*
 * Sends a text message on a background thread that polls every 100 ms. When the send flag is true,
 * the thread opens an SMS connection on port 7500 and sends text to adress. It then clears the
 * flag. Connection and send errors are swallowed, so a failed send just resets the flag.
 */
package root;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

public class SmsSender implements Runnable, MessageListener {
	public boolean send = false;
	MessageConnection messageConnection;
	String adress = "";
	String text = "";
	boolean isActive = true;
	Thread thread = null;
	
	public SmsSender() {
		thread = new Thread(this);
		thread.start();
	}

	public void run() {

		while (isActive) {
			// The check, send and reset happen under this object's monitor, so code synchronizing
			// on it sees a consistent flag.
			synchronized (this) {
				if (send) {
					connectSMSServer();
					sendTextmessage(adress, text);
					send = false;
				}
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {

			}
		}
	}

	/**
	 * A new connection is opened for every send and registered with this object as its listener.
	 */
	public void connectSMSServer() {
		try {

			messageConnection = (MessageConnection) Connector
					.open("sms://:7500");
			messageConnection.setMessageListener(this);

		} catch (Exception error) {
		}
	}

	public void sendTextmessage(String address, String message) {
		try {
			TextMessage textMessage = (TextMessage) messageConnection
					.newMessage("text", "sms://" + address + ":7500");
			textMessage.setPayloadText(message);
			messageConnection.send(textMessage);

		} catch (Exception error) {

		}
	}

	public void notifyIncomingMessage(MessageConnection conn) {

	}

}
