// Stand-in for the bank's messaging service (api/notifications/V1/*): the inbox and outbox lists
// (paged by skip/take, searched by query), a conversation's thread, marking read, deleting, the
// message types, writing to the bank, replying, uploading and downloading attachments; and the
// marketing-push switch with the user setting that records the offer was made
// (api/configuration/V1/push-notifications/*, POST/GET api/configuration/V1/user-settings).
// Answers come from the request and the server's state: the inbox BankServer keeps
// (addInboxMessage), what the user sent, the uploaded files.
package ge.lb.mobilebank.stubserver;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class NotificationDesk {

    private static final String INBOX = "/api/notifications/V1/Inbox";
    private static final String OUTBOX = "/api/notifications/V1/Outbox";
    private static final String ATTACHMENTS = "/api/notifications/V1/Attachments";

    private final BankServer bank;
    final Map<BankServer.User, List<Map<String, Object>>> outbox = new HashMap<>();
    /** Uploaded or attached files by id: {name, type, bytes}. */
    final Map<String, Object[]> files = new HashMap<>();
    final Map<String, String> types = new LinkedHashMap<>();
    final Map<BankServer.User, Boolean> advPush = new HashMap<>();
    final Map<BankServer.User, Map<String, String>> settings = new HashMap<>();

    NotificationDesk(BankServer bank) {
        this.bank = bank;
    }

    MockResponse dispatch(String method, String path, RecordedRequest request, BankServer.User user) {
        List<Map<String, Object>> inbox = bank.inbox.computeIfAbsent(user, u -> new ArrayList<>());
        List<Map<String, Object>> sent = outbox.computeIfAbsent(user, u -> new ArrayList<>());
        if ("GET".equals(method) && (path.equals(INBOX) || path.equals(OUTBOX))) {
            return bank.json(200, page(search(path.equals(INBOX) ? inbox : topLevel(sent), request), request));
        }
        if ("GET".equals(method) && path.startsWith(INBOX + "/") && path.endsWith("/thread")) {
            Map<String, Object> message = find(inbox, segment(path, 5));
            return message == null ? bank.refusal("NOT_FOUND", "No such message") : bank.json(200, page(thread(message, sent), request));
        }
        if ("GET".equals(method) && path.startsWith(OUTBOX + "/") && path.endsWith("/thread")) {
            Map<String, Object> message = find(sent, segment(path, 5));
            return message == null ? bank.refusal("NOT_FOUND", "No such message") : bank.json(200, page(thread(message, sent), request));
        }
        if ("PUT".equals(method) && path.equals(INBOX + "/markasread")) {
            for (Object id : ids(request)) {
                Map<String, Object> message = find(inbox, id);
                if (message != null) {
                    message.put("isRead", true);
                }
            }
            return new MockResponse().setResponseCode(200);
        }
        if ("DELETE".equals(method) && path.equals(INBOX + "/delete")) {
            List<?> ids = ids(request);
            inbox.removeIf(m -> ids.contains(m.get("id")));
            return new MockResponse().setResponseCode(200);
        }
        if ("GET".equals(method) && path.equals("/api/notifications/V1/types")) {
            List<Object> list = new ArrayList<>();
            types.forEach((id, name) -> list.add(BankServer.map("id", id, "name", name)));
            return bank.json(200, list);
        }
        if ("POST".equals(method) && path.equals(OUTBOX + "/new")) {
            Map<?, ?> body = bank.jsonBody(request);
            String type = types.get(BankServer.text(body.get("typeId")));
            if (type == null || BankServer.text(body.get("subject")).isBlank() || BankServer.text(body.get("body")).isBlank()) {
                return bank.refusal("INVALID_MESSAGE", "Choose a type and write a subject and a message");
            }
            sent.add(message(user, BankServer.text(body.get("subject")), body, null));
            return new MockResponse().setResponseCode(200);
        }
        if ("POST".equals(method) && path.equals(INBOX + "/replay")) {
            Map<?, ?> body = bank.jsonBody(request);
            Map<String, Object> parent = find(inbox, body.get("parentId"));
            if (parent == null || Boolean.TRUE.equals(parent.get("isNoReplay"))) {
                return bank.refusal("REPLY_NOT_ALLOWED", "This message takes no reply");
            }
            if (BankServer.text(body.get("body")).isBlank()) {
                return bank.refusal("INVALID_MESSAGE", "Write a message");
            }
            sent.add(message(user, "Re: " + parent.get("subject"), body, (String) parent.get("id")));
            return new MockResponse().setResponseCode(200);
        }
        if ("POST".equals(method) && path.equals(ATTACHMENTS + "/base64")) {
            Map<?, ?> body = bank.jsonBody(request);
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(BankServer.text(body.get("content")));
            } catch (IllegalArgumentException e) {
                return bank.refusal("INVALID_FILE", "The file could not be read");
            }
            String id = UUID.randomUUID().toString();
            String name = BankServer.text(body.get("name"));
            files.put(id, new Object[] {name, type(name), bytes});
            return bank.json(200, BankServer.map("id", id, "name", name, "type", type(name)));
        }
        if ("GET".equals(method) && path.startsWith(ATTACHMENTS + "/for/")) {
            Map<String, Object> message = find(inbox, segment(path, 6));
            if (message == null) {
                message = find(sent, segment(path, 6));
            }
            String id = segment(path, 7);
            boolean attached = message != null && ((List<?>) message.get("attachments")).stream()
                    .anyMatch(a -> id.equals(((Map<?, ?>) a).get("id")));
            if (!attached) {
                return new MockResponse().setResponseCode(404);
            }
            Object[] file = files.get(id);
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", file[1])
                    .setBody(new okio.Buffer().write((byte[]) file[2]));
        }
        if (path.equals("/api/configuration/V1/push-notifications/enable-advertisements") && "PUT".equals(method)
                || path.equals("/api/configuration/V1/push-notifications/disable-advertisements") && "DELETE".equals(method)) {
            advPush.put(user, "PUT".equals(method));
            return new MockResponse().setResponseCode(200);
        }
        if ("GET".equals(method) && path.equals("/api/configuration/V1/push-notifications/advertisement-status")) {
            return bank.json(200, advPush.getOrDefault(user, false));
        }
        if ("POST".equals(method) && path.equals("/api/configuration/V1/user-settings")) {
            Map<?, ?> body = bank.jsonBody(request);
            settings.computeIfAbsent(user, u -> new HashMap<>())
                    .put(BankServer.text(body.get("settingKey")), BankServer.text(body.get("settingValue")));
            return new MockResponse().setResponseCode(200);
        }
        if ("GET".equals(method) && path.equals("/api/configuration/V1/user-settings") && settings.containsKey(user)) {
            Map<String, String> saved = settings.get(user);
            return bank.json(200, BankServer.map("accountSettings", saved.get("accountSettings"), "orderings", null,
                    "wasPushAddsIntroduced", saved.containsKey("wasPushAddsIntroduced")
                            ? Boolean.valueOf(saved.get("wasPushAddsIntroduced")) : null,
                    "phoneVerification", null, "wasPensionOfferIntroduced", null));
        }
        return null;
    }

    /** A message the user sent: to the bank, or a reply under parentId. */
    private Map<String, Object> message(BankServer.User user, String subject, Map<?, ?> body, String parentId) {
        List<Object> attachments = new ArrayList<>();
        if (body.get("attachments") instanceof List) {
            for (Object a : (List<?>) body.get("attachments")) {
                Object[] file = files.get(BankServer.text(((Map<?, ?>) a).get("id")));
                if (file != null) {
                    attachments.add(BankServer.map("id", ((Map<?, ?>) a).get("id"), "name", file[0], "type", file[1]));
                }
            }
        }
        return BankServer.map("id", UUID.randomUUID().toString(), "subject", subject,
                "body", BankServer.text(body.get("body")), "isMustRead", false, "isRead", true, "isNoReplay", true,
                "fromDisplayName", user.firstName + " " + user.lastName, "date", System.currentTimeMillis() / 1000,
                "parentId", parentId, "hasAttachment", !attachments.isEmpty(), "attachments", attachments,
                "recipients", new ArrayList<>());
    }

    /** The bank adds a file to one of its inbox messages; returns the attachment id. */
    String attach(String messageId, String name, byte[] bytes) {
        for (List<Map<String, Object>> messages : bank.inbox.values()) {
            Map<String, Object> message = find(messages, messageId);
            if (message != null) {
                String id = UUID.randomUUID().toString();
                files.put(id, new Object[] {name, type(name), bytes});
                @SuppressWarnings("unchecked")
                List<Object> attachments = (List<Object>) message.get("attachments");
                attachments.add(BankServer.map("id", id, "name", name, "type", type(name)));
                message.put("hasAttachment", true);
                return id;
            }
        }
        throw new IllegalArgumentException("no message " + messageId);
    }

    /** The conversation: the message, then the user's replies to it, oldest first. */
    private static List<Map<String, Object>> thread(Map<String, Object> message, List<Map<String, Object>> sent) {
        List<Map<String, Object>> thread = new ArrayList<>();
        thread.add(message);
        for (Map<String, Object> reply : sent) {
            if (message.get("id").equals(reply.get("parentId"))) {
                thread.add(reply);
            }
        }
        return thread;
    }

    private static List<Map<String, Object>> topLevel(List<Map<String, Object>> messages) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : messages) {
            if (m.get("parentId") == null) {
                list.add(m);
            }
        }
        return list;
    }

    /** Newest first, those whose subject or body holds the query. */
    private static List<Map<String, Object>> search(List<Map<String, Object>> messages, RecordedRequest request) {
        String query = request.getRequestUrl().queryParameter("query");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Map<String, Object> m = messages.get(i);
            String text = (m.get("subject") + " " + m.get("body")).toLowerCase();
            if (query == null || query.isEmpty() || text.contains(query.toLowerCase())) {
                list.add(m);
            }
        }
        return list;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> list, RecordedRequest request) {
        String skip = request.getRequestUrl().queryParameter("skip");
        String take = request.getRequestUrl().queryParameter("take");
        int from = Math.min(list.size(), skip == null ? 0 : Integer.parseInt(skip));
        int to = take == null ? list.size() : Math.min(list.size(), from + Integer.parseInt(take));
        return new ArrayList<>(list.subList(from, to));
    }

    private static Map<String, Object> find(List<Map<String, Object>> messages, Object id) {
        for (Map<String, Object> m : messages) {
            if (m.get("id").equals(id)) {
                return m;
            }
        }
        return null;
    }

    private List<?> ids(RecordedRequest request) {
        Object ids = bank.jsonBody(request).get("ids");
        return ids instanceof List ? (List<?>) ids : new ArrayList<>();
    }

    private static String segment(String path, int index) {
        return path.split("/")[index];
    }

    private static String type(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".pdf") ? "application/pdf" : lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".txt") ? "text/plain" : "application/octet-stream";
    }
}
