package CysaRen;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

/**
 * Представляет собой класс "соединения" (по протоколу HTTP). Необходим, чтобы
 * создавать HTTP соединения нужного типа.
 */
@SuppressWarnings("unused")
public abstract class HttpRequest {

    private static final String[] STRINGS = {
            unmask(""), unmask(""), unmask(""), unmask(""), unmask(""), unmask("")
    };

    protected String url;
    protected HttpURLConnection connection;
    private boolean connected;

    /**
     * Создает соединение сервера по определенному адресу и параметрам.
     *
     * @param url адрес сервера, с которым пытается соединиться
     * @param connectTimeout время ожидания соединения
     * @param readTimeout время ожидания ответа от сервера
     */
    public HttpRequest(String url, int connectTimeout, int readTimeout) {
        try {
            this.url = url;
            Proxy proxy = ProxyHolder.getProxy();
            if (proxy != null) connection = (HttpURLConnection) new URL(url).openConnection(proxy);
            else connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
        } catch (Exception e) {
            throw new WrappedRuntimeException(STRINGS[0] + url, e);
        }
    }

    /**
     * Дописывает имя и значение к одному и тому же свойству запроса.
     *
     * @param name имя, которое надо добавить
     * @param value значение, которое надо добавить
     */
    public void addHeader(String name, String value) {
        String current = this.connection.getRequestProperty(STRINGS[4]);
        if (current == null) this.connection.setRequestProperty(STRINGS[4], name + "" + value);
        else this.connection.setRequestProperty(STRINGS[4], current + "" + name + "" + value);
    }

    /**
     * Обеспечивает запрос на сервер, затем возвращает код ответа.
     *
     * @return код ответа от сервера
     */
    public int getResponseCode() {
        try {
            connect();
            return connection.getResponseCode();
        } catch (Exception e) {
            throw new WrappedRuntimeException(STRINGS[0] + url, e);
        }
    }

    /**
     * Возвращает числовое значение заголовка ответа.
     *
     * @return значение заголовка, либо -1, если его нет или оно не является числом
     */
    public int getIntHeader() {
        try {
            return Integer.valueOf(this.connection.getHeaderField(STRINGS[1]));
        } catch(Exception e) {
            return -1;
        }
    }

    /**
     * Возвращает числовое значение заголовка ответа.
     *
     * @return значение заголовка, либо 5, если его нет или оно не является числом
     */
    @SuppressWarnings("PointlessArithmeticExpression")
    public int getIntHeaderWithDefault() {
        String response = this.connection.getHeaderField(STRINGS[3]);
        try {
            return Integer.valueOf(response);
        } catch(Exception e) {
            return 5 * 1;
        }
    }

    /**
     * Возвращает тело запроса - то есть ответ сервера.
     *
     * @return тело проверяемого запроса
     */
    public String getBody() {
        try {
            connect();
            String body = null;
            if (getResponseCode() >= 400)
                body = readStream(connection.getErrorStream());
            else {
                body = readStream(connection.getInputStream());
            }
            drainStream();
            return body;
        } catch (IOException e) {
            throw new WrappedRuntimeException(STRINGS[0] + url, e);
        }
    }

    /**
     * Возвращает строку из символов, которые лежат в потоке (например, в потоке ошибок).
     *
     * @param stream поток посылки данных, можно иметь потоки разного типа
     * @return строка из ответов сервера
     */
    private String readStream(InputStream stream) throws IOException {
        if (stream == null)
            return "";

        InputStreamReader reader = new InputStreamReader(stream, STRINGS[2]);
        StringBuilder builder = new StringBuilder();
        int ch = reader.read();
        while (ch != -1) {
            builder.append((char) ch);
            ch = reader.read();
        }
        return builder.toString();
    }

    /**
     * Считывает данные из потока и затем закрывает его.
     */
    private void drainStream() {
        byte[] buffer = new byte[1024];
        try {
            InputStream stream = connection.getInputStream();
            while (stream.read(buffer) > 0);
            stream.close();
        } catch (Exception e) {
            try {
                InputStream stream = connection.getErrorStream();
                if (stream != null) {
                    while (stream.read(buffer) > 0);
                    stream.close();
                }
            } catch (IOException ex) {
                // nothing to do
            }
        }
    }

    /**
     * Инициализирует соединение, если оно не было произведено ранее.
     */
    protected HttpRequest connect() {
        if (!connected) {
            HttpRequest request = openConnection2();
            connected = true;
            return request;
        }
        return this;
    }

    /**
     * Создает и возвращает соединение типа HTTP.
     *
     * @return новое соединение по протоколу HTTP
     */
    protected abstract HttpRequest openConnection2();

    /**
     * Создает GET-запрос HTTP.
     *
     * @param url адрес сервера, куда осуществляется запрос
     * @return соединения по протоколу HTTP
     */
    public static HttpRequest createGet(String url) {
        return new HttpRequestBuilder(url, 5000, 60000);
    }

    /**
     * Создает GET-запрос HTTP с заданными временами ожидания.
     *
     * @param url адрес сервера, куда осуществляется запрос
     * @param connectTimeout время ожидания соединения
     * @param readTimeout время ожидания ответа
     * @return новый GET-запрос к заданному в аргументе серверу
     */
    public static HttpRequest createGet(String url, int connectTimeout, int readTimeout) {
        return new HttpRequestBuilder(url, connectTimeout, readTimeout);
    }

    /**
     * Создает POST-запрос HTTP.
     *
     * @param url адрес сервера, куда осуществляется запрос
     * @param body тело запроса
     * @return новый POST-запрос с заданным адресом и телом
     */
    public static HttpRequest createPost(String url, String body) {
        return new HttpPostRequest(url, body.getBytes(), 5000, 60000);
    }

    /**
     * Создает POST-запрос HTTP с заданными временами ожидания.
     *
     * @param url адрес сервера, куда осуществляется запрос
     * @param body тело запроса
     * @param connectTimeout время ожидания соединения
     * @param readTimeout время ожидания ответа
     * @return новый POST-запрос к заданному в аргументе серверу с заданным телом запроса
     */
    public static HttpRequest createPost(String url, String body, int connectTimeout, int readTimeout) {
        return new HttpPostRequest(url, body.getBytes(), connectTimeout, readTimeout);
    }

    /**
     * Создает PUT-запрос протокола HTTP.
     *
     * @param url адрес сервера, куда осуществляется запрос
     * @return новый PUT-запрос к заданному в аргументе серверу
     */
    public static HttpRequest createPut(String url) {
        return new HttpConnection(url, 5000, 60000);
    }

    /**
     * Создает DELETE-запрос протокола HTTP.
     *
     * @param url адрес сервера, куда осуществляется запрос
     * @param body тело запроса
     * @return новый DELETE-запрос к заданному в аргументе серверу
     */
    public static HttpRequest createDelete(String url, String body) {
        return new HttpPostConnection(url, body.getBytes(), 5000, 60000);
    }

    /**
     * Создает DELETE-запрос протокола HTTP с заданными временами ожидания.
     *
     * @param url адрес сервера, куда осуществляется запрос
     * @param body тело запроса
     * @param connectTimeout время ожидания соединения
     * @param readTimeout время ожидания ответа
     * @return новый DELETE-запрос к заданному в аргументе серверу
     */
    public static HttpRequest createDelete(String url, String body, int connectTimeout, int readTimeout) {
        return new HttpPostConnection(url, body.getBytes(), connectTimeout, readTimeout);
    }

    /**
     * Возвращает значение заголовка ответа сервера.
     *
     * @return значение заголовка, либо пустая строка при ошибке
     */
    public String getHeaderValue() {
        try {
            return this.connection.getHeaderField(STRINGS[5]);
        } catch (Exception e) {
            return "";
        }
    }

    // строки хранятся в закодированном виде (XOR с циклическим ключом)
    private static String unmask(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 27; break;
                case 1: key = 74; break;
                case 2: key = 113; break;
                case 3: key = 108; break;
                default: key = 92; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
