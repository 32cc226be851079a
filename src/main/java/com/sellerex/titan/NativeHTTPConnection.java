/*
 * Runs one HTTP GET or POST on whatever thread calls run, then posts itself as the obj of a
 * Message to its handler so the result can be read on the handler's thread. prepareGet or
 * preparePost must be called before run, which moves status from IDLE through ACTIVE to OK or
 * FAILED. A GET with an empty filePath keeps the body in responseData. With a filePath, the body
 * is streamed into a temporary file in the cache, its SHA-1 is optionally checked against
 * expectedSha1, and the file is moved to filePath. A POST sends postBody with an X-timestamp
 * header and keeps the reply in memory.
 */
package com.sellerex.titan;

import android.os.Handler;
import android.os.Message;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NativeHTTPConnection implements Runnable {

	/**
	 * Receives the finished connection. The no-argument constructor creates it on the calling
	 * thread, which therefore needs a Looper, and uses an empty hash and path so GET results stay
	 * in memory.
	 */
	public final Handler handler;
	public final String expectedSha1;
	public final String filePath;

	public Method method;
	public String url = "";
	public byte[] postBody;
	public String timestamp = "";
	public byte[] responseData;
	public int responseCode;
	public Status status = Status.IDLE;
	public int flags;
	
	public NativeHTTPConnection() {
		this(new Handler(), "", "");
	}

	public NativeHTTPConnection(Handler handler, String expectedSha1, String filePath) {
		this.handler = handler;
		this.expectedSha1 = expectedSha1;
		this.filePath = filePath;
	}

	public static HttpURLConnection openConnection(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// 15000 ms connect timeout; no read timeout is set here.
		connection.setConnectTimeout(15000);
		connection.setRequestProperty("charset", "utf-8");
		// Asks the server to close the connection after this single request.
		connection.setRequestProperty("Connection", "close");
		return connection;
	}
	
	public static HttpURLConnection createConnectionForPost(String url) throws IOException {
		HttpURLConnection connection = openConnection(url);

		connection.setDoOutput(true);
		connection.setDoInput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		
		return connection;
	}
	
	/**
	 * In the loop branch, reads to end of stream in 1024-byte chunks into a growing buffer; for
	 * example, a 2500-byte body takes reads of 1024, 1024 and 452 before read returns -1.
	 */
	public static byte[] readFully(BufferedInputStream inputStream) throws IOException {

		if((Object) inputStream instanceof ByteArrayInputStream) {
    		int size = inputStream.available();
    		byte[] data = new byte[size];
    		inputStream.read(data, 0, size);
    		return data;
    	} else {
    		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    		
    		byte[] buffer = new byte[1024];
            int count;
            
            while((count = inputStream.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            
            return outputStream.toByteArray();
    	}
	}
	
	/**
	 * Returns true for an in-memory read, or for a download only when the file ends up at filePath
	 * with a matching or unchecked hash. Network errors throw IOException, and the connection is
	 * disconnected in every case.
	 */
	public final boolean executeGet() throws IOException {
		HttpURLConnection httpURLConnection = openConnection(url);
		MessageDigest messageDigest;

        try {
            httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setDoInput(true);

			BufferedInputStream bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
			// getInputStream has already thrown for an HTTP error status, so such replies fail
			// through the exception rather than by recording a code.
			responseCode = httpURLConnection.getResponseCode();
			
			if(filePath.isEmpty()) {
				responseData = readFully(bufferedInputStream);
				return true;
			}

			// A digest is computed only when an expected hash is given; if SHA-1 is unavailable,
			// messageDigest stays null and the check below is skipped, so the file counts as
			// correct.
			if(!expectedSha1.isEmpty()) {
				try {
					messageDigest = MessageDigest.getInstance("SHA-1");
				} catch (NoSuchAlgorithmException e) {
					messageDigest = null;
					GameApp.debuggerException(e);
				}
			} else {
				messageDigest = null;
			}

			// Download into a temporary file first, then move it to the target path
			File file = File.createTempFile("download", ".tmp", GameApp.getInstance().getCacheDir());
			FileOutputStream fileOutputStream = null;

			try {
				// The stream is wrapped by the instrumentation factory and closed in the finally
				// block even if a read throws.
				fileOutputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);

				int count;
				byte[] buffer = new byte[1024];
				while((count = bufferedInputStream.read(buffer, 0, buffer.length)) != -1) {
					fileOutputStream.write(buffer, 0, count);

					if(messageDigest != null) {
						messageDigest.update(buffer, 0, count);
					}
				}
			} finally {
				if(fileOutputStream != null) {
					fileOutputStream.close();
				}
			}
			
			boolean sha1IsCorrect = true;

			if(!expectedSha1.isEmpty() && messageDigest != null) {
				try {
					byte[] sha1 = messageDigest.digest();
					
					if(sha1 != null) {
						// Each byte becomes two lowercase hex digits, and 0xFF & stops negative
						// bytes from sign-extending: byte -1 gives "ff", not "ffffffff". A 20-byte
						// SHA-1 yields 40 characters, compared without regard to case.
						StringBuilder stringBuilder = new StringBuilder(2*sha1.length);
						
						for(byte byte_ : sha1) {
							stringBuilder.append(String.format("%02x", 0xFF & byte_));
						}
						
						String sha1String = stringBuilder.toString();
						sha1IsCorrect = sha1String.equalsIgnoreCase(expectedSha1);
					}
				} catch (Exception e) {
					GameApp.debuggerException(e);
				}
			}
			
			boolean renamed = false;

			if(sha1IsCorrect) {
				File targetFile = new File(filePath);
				
				if(!file.renameTo(targetFile)) {
					// Rename failed (e.g. across file systems), copy the contents instead
					sha1IsCorrect = false;
					
					try {
						FileOutputStream out;
						FileInputStream in;

						in = SentryFileInputStream.Factory.create(new FileInputStream(file), file);
						out = SentryFileOutputStream.Factory.create(new FileOutputStream(targetFile), targetFile);
						
						byte[] buffer = new byte[1024];
						while (true) {
							int i = in.read(buffer);
							// read returns -1 at end of file; a 0 also ends the loop.
							if (i <= 0) {
								break;
							}
							out.write(buffer, 0, i);
						}
						
						in.close();
						out.close();

						sha1IsCorrect = true;
					} catch(Exception e) {
						targetFile.delete();
					}
				} else {
					renamed = true;
				}
			}
			
			// The temporary file is kept only when it was moved into place
			if(!renamed) {
				file.delete();
			}

			return sha1IsCorrect;	
		} finally {
			httpURLConnection.disconnect();
		}
	}

	public String getExpectedSha1() {
		return expectedSha1;
	}

	public Method getMethod() {
		return method;
	}

	public byte[] getReceivedData() {
		return responseData;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public Status getStatus() {
		return status;
	}
	
	/**
	 * Fixed-length streaming sends exactly postBody.length bytes without buffering the whole body
	 * first, so postBody must be non-null and preparePost must run first. Exceptions propagate to
	 * run, and the finally block always disconnects.
	 */
	public final void executePost() throws IOException {
		HttpURLConnection httpURLConnection = createConnectionForPost(url);
		
		try {
			httpURLConnection.setRequestProperty("X-timestamp", timestamp);
			httpURLConnection.setFixedLengthStreamingMode(postBody.length);
			
			OutputStream outputStream = new BufferedOutputStream(httpURLConnection.getOutputStream());
			outputStream.write(postBody);
			outputStream.close();
			
			BufferedInputStream bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
			responseData = readFully(bufferedInputStream);
			bufferedInputStream.close();
			
			responseCode = httpURLConnection.getResponseCode();
		} finally {
			httpURLConnection.disconnect();
		}
	}

	/**
	 * Clears postBody so a reused connection does not keep an old body; the timestamp is stored,
	 * but only executePost sends it as a header.
	 */
	public void prepareGet(String url, String timestamp) {
		method = Method.GET;
		this.url = url;
		postBody = null;
		this.timestamp = timestamp;
	}

	public void preparePost(String url, byte[] postBody, String timestamp) {
		method = Method.POST;
		this.url = url;
		this.postBody = postBody;
		this.timestamp = timestamp;
	}

	@Override
	public void run() {
		// A GET's IOException is reported to the debugger; a POST's just marks FAILED. When
		// neither prepare method was called, method is null and the status is FAILED.
		status = Status.ACTIVE;
		
		if(method == Method.GET) {
			boolean ok = false;
			
			try {
				ok = executeGet();
			} catch(IOException e) {
				GameApp.debuggerException(e);
			}
			
			if(ok) {
				status = Status.OK;
			} else {
				status = Status.FAILED;
			}
		} else if(method == Method.POST) {
			boolean ok = true;
			
			try {
				executePost();
			} catch(IOException e) {
				ok = false;
			}
			
			if(ok) {
				status = Status.OK;
			} else {
				status = Status.FAILED;
			}
		} else {
			status = Status.FAILED;
		}
		
		// Hand the finished connection back to the handler's thread
		Message message = new Message();
		message.obj = this;
		// The message is sent only after status holds its final value, so the handler reads OK or
		// FAILED, never ACTIVE.
		handler.sendMessage(message);
	}

	/**
	 * The request kind set by prepareGet or preparePost.
	 */
	public enum Method {
		GET,
		POST
	}

	/**
	 * getCode gives each state's fixed int, from -1 to 3, for callers that need a number instead
	 * of the enum; UNDEFINED is never assigned in this class.
	 */
	public enum Status {
	    UNDEFINED(-1),
	    IDLE(0),
	    ACTIVE(1),
	    OK(2),
	    FAILED(3);

	    public final int code;

	    Status(int code) {
	        this.code = code;
	    }

	    public int getCode() {
	        return this.code;
	    }
	}
}
