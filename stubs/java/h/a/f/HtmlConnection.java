// Stand-in for the HTML library's connection: a GET done by jsoup, with the page's CSS selection
// and element text.
package h.a.f;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class HtmlConnection {

    public final Request a;

    public HtmlConnection(String url) {
        a = new Request(url);
    }

    public Page b() throws IOException {
        Document document = Jsoup.connect(a.url).timeout(a.e).headers(a.headers).get();
        return new Page(document);
    }

    public static class Base {
        public final Map<String, String> headers = new HashMap<>();

        public void f(String name, String value) {
            headers.put(name, value);
        }
    }

    public static class Request extends Base {
        public final String url;
        /** Timeout in ms, 0 = none. */
        public int e = 30000;

        public Request(String url) {
            this.url = url;
        }
    }

    public static class Page {
        private final Document document;

        public Page(Document document) {
            this.document = document;
        }

        public List<Node> M(String cssQuery) {
            List<Node> nodes = new ArrayList<>();
            for (Element element : document.select(cssQuery)) {
                nodes.add(new Node(element));
            }
            return nodes;
        }
    }

    public static class Node {
        private final Element element;

        public Node(Element element) {
            this.element = element;
        }

        public String J() {
            return element.text();
        }
    }
}
