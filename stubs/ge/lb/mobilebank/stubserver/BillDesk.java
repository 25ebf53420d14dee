// Stand-in for the bank server's car payments desk (api/billing/V1/cars*): the customer's cars, added only when
// the car registry knows the number with that technical passport, edited and deleted; the penalty and parking
// providers the car screens list. Part of BankServer.
package ge.lb.mobilebank.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

class BillDesk {

    private final BankServer bank;

    /** The car registry: technical passport by car number. */
    final Map<String, String> registry = new HashMap<>();
    final Map<BankServer.User, List<Map<String, Object>>> cars = new HashMap<>();
    int nextCarId = 1;

    BillDesk(BankServer bank) {
        this.bank = bank;
    }

    Map<String, Object> car(BankServer.User user, int id) {
        for (Map<String, Object> car : cars.getOrDefault(user, new ArrayList<>())) {
            if (((Number) car.get("id")).intValue() == id) {
                return car;
            }
        }
        return null;
    }

    /** null: not one of these paths. */
    MockResponse dispatch(String method, String path, RecordedRequest request, BankServer.User user) {
        String carsPath = "/api/billing/V1/cars";
        if ("GET".equals(method) && path.equals(carsPath)) {
            List<Map<String, Object>> list = cars.getOrDefault(user, new ArrayList<>());
            return list.isEmpty() ? new MockResponse().setResponseCode(204) : bank.json(200, list);
        }
        if (("POST".equals(method) || "PUT".equals(method)) && path.equals(carsPath)) {
            Map<?, ?> body = bank.jsonBody(request);
            String number = BankServer.text(body.get("number"));
            String name = BankServer.text(body.get("name"));
            if (name.trim().isEmpty()) {
                return bank.refusal("INVALID_NAME", "Name the car");
            }
            if (!BankServer.text(body.get("techPassport")).equals(registry.get(number))) {
                return bank.refusal("CAR_NOT_FOUND", "No car " + number + " is registered with this technical passport");
            }
            Map<String, Object> car = "PUT".equals(method) ? car(user, (int) BankServer.whole(body.get("id"))) : null;
            if ("PUT".equals(method) && car == null) {
                return bank.refusal("CAR_NOT_FOUND", "You have no such car");
            }
            if (car == null) {
                car = new HashMap<>();
                car.put("id", nextCarId++);
                cars.computeIfAbsent(user, u -> new ArrayList<>()).add(car);
            }
            car.put("name", name);
            car.put("number", number);
            car.put("techPassport", body.get("techPassport"));
            car.put("ownerIdentifier", BankServer.text(body.get("ownerIdentifier")));
            car.put("isMine", Boolean.TRUE.equals(body.get("isMine")));
            return new MockResponse().setResponseCode(200);
        }
        if ("DELETE".equals(method) && path.startsWith(carsPath + "/")) {
            String id = path.substring(carsPath.length() + 1);
            Map<String, Object> car = id.matches("\\d+") ? car(user, Integer.parseInt(id)) : null;
            if (car == null) {
                return bank.refusal("CAR_NOT_FOUND", "You have no such car");
            }
            cars.get(user).remove(car);
            return new MockResponse().setResponseCode(200);
        }
        if ("GET".equals(method) && path.equals(carsPath + "/providers")) {
            return bank.json(200, BankServer.map("services", new ArrayList<>(), "penalties", new ArrayList<>()));
        }
        return null;
    }
}
