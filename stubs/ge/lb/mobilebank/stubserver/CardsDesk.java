// Stand-in for the bank's card desk, beyond what BankServer answers: the card-to-card (P2P) cards' management
// (block a card of this bank, delete another bank's card, mark the favourite, rename:
// api/account/V2/account/card/{cardId}/block for P2P cards, api/account/V2/p2p/card, .../favorite, .../friendly-name).
// Every answer is made from the request and the cards the server holds for the user.
package ge.lb.mobilebank.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

class CardsDesk {

    private final BankServer bank;

    CardsDesk(BankServer bank) {
        this.bank = bank;
    }

    List<Map<String, Object>> p2pCards(BankServer.User user) {
        return bank.p2pCards.computeIfAbsent(user, u -> new ArrayList<>());
    }

    Map<String, Object> p2pCardById(BankServer.User user, long id) {
        for (Map<String, Object> card : p2pCards(user)) {
            if (((Number) card.get("id")).longValue() == id) {
                return card;
            }
        }
        return null;
    }

    /** Another bank's card registered for card-to-card transfers (no account here); returns its id in the list. */
    long addOtherBankCard(BankServer.User user, String cardId, String mask, String bankName) {
        List<Map<String, Object>> cards = p2pCards(user);
        long id = cards.size() + 1;
        cards.add(BankServer.map("id", id, "cardId", cardId, "name", "MasterCard", "brand", "MC", "type", "DEBIT",
                "maskedPan", "5100********" + mask, "mask", "**" + mask, "subName", bankName,
                "subNameWithMask", bankName + " **" + mask, "friendlyName", null, "cardHolderName", null,
                "expirationDate", null, "status", "Active", "statusText", "Active", "imageUrl", null, "active", true,
                "favorite", false, "lbCard", false, "needToReplace", false, "isAdditonal", false,
                "isClosingInitialized", false, "isUnlimitedRestriction", false, "canHaveGooglePay", false,
                "bankId", null, "bankName", bankName, "account", null));
        return id;
    }

    /** null: not one of the desk's paths (or, for a block, not a P2P card: an account card's block is BankServer's). */
    MockResponse answer(String method, String path, RecordedRequest request, BankServer.User user) {
        if ("PUT".equals(method) && path.startsWith("/api/account/V2/account/card/") && path.endsWith("/block")) {
            Map<String, Object> card = bank.p2pCard(user, request.getRequestUrl().pathSegments().get(5));
            if (card == null) {
                return null;
            }
            if (!Boolean.TRUE.equals(card.get("lbCard")) || !Boolean.TRUE.equals(card.get("active"))) {
                return bank.refusal("CARD_NOT_BLOCKABLE", "The card cannot be blocked");
            }
            card.put("active", false);
            card.put("status", "Blocked");
            card.put("statusText", "Blocked");
            return new MockResponse().setResponseCode(200);
        }
        if ("DELETE".equals(method) && path.equals("/api/account/V2/p2p/card")) {
            Map<String, Object> card = p2pCardById(user, BankServer.whole(bank.jsonBody(request).get("id")));
            if (card == null || Boolean.TRUE.equals(card.get("lbCard"))) {
                return bank.refusal("CARD_NOT_FOUND", "Only another bank's card can be removed");
            }
            p2pCards(user).remove(card);
            return new MockResponse().setResponseCode(200);
        }
        if ("PUT".equals(method) && path.equals("/api/account/V2/p2p/card/favorite")) {
            Map<String, Object> card = p2pCardById(user, BankServer.whole(bank.jsonBody(request).get("id")));
            if (card == null) {
                return bank.refusal("CARD_NOT_FOUND", "No such card");
            }
            boolean favourite = !Boolean.TRUE.equals(card.get("favorite")); // the same call sets and unsets it
            for (Map<String, Object> other : p2pCards(user)) {
                other.put("favorite", false);
            }
            card.put("favorite", favourite);
            return new MockResponse().setResponseCode(200);
        }
        if ("PUT".equals(method) && path.equals("/api/account/V2/p2p/card/friendly-name")) {
            Map<?, ?> body = bank.jsonBody(request);
            Map<String, Object> card = p2pCardById(user, BankServer.whole(body.get("id")));
            String name = BankServer.text(body.get("friendlyName")).trim();
            if (card == null || name.isEmpty()) {
                return bank.refusal("INVALID_NAME", "Enter the card's name");
            }
            card.put("friendlyName", name);
            return new MockResponse().setResponseCode(200);
        }
        return null;
    }
}
