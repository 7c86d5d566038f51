package app.devices;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts form fields to a server page in the background and hands the first line of the reply to onPostExecute
 * @param params the page's url, then name and value pairs
 */
public class PostTask extends AsyncTask<String, Void, String> {
    @Override
    public String doInBackground(String... params) {
        String result;

        try {
            StringBuilder query = new StringBuilder();
            for (int i = 1; i + 1 < params.length; i += 2) {
                if (i > 1) {
                    query.append("&");
                }
                query.append(URLEncoder.encode(params[i], "UTF-8"));
                query.append("=");
                query.append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }

            HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            OutputStream outputStream = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            writer.write(query.toString());
            writer.flush();
            writer.close();
            outputStream.close();

            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // Read the first line
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line = reader.readLine();
                reader.close();
                result = line != null ? line : "";
            } else {
                result = "false : " + responseCode;
            }
            connection.disconnect();
        } catch (Exception e) {
            result = "Exception: " + e.getMessage();
        }

        return result;
    }
}
