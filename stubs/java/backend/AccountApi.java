// Stand-in for the app's backend, which can't be had: account endpoints (login, sign-up with OTP,
// password reset, profile and photo upload) and the sign-up lookup lists.
package backend;

import backend.StubServer.Fail;
import backend.StubServer.Part;
import backend.StubServer.Req;
import backend.StubServer.Route;
import backend.Store.User;
import com.google.gson.JsonObject;

import java.util.*;

import static backend.StubServer.*;

class AccountApi {
    static void register(Map<String, Route> m) {
        m.put("POST login", AccountApi::login);
        m.put("POST register", AccountApi::signUp);
        m.put("POST resend_otp", AccountApi::resendOtp);
        m.put("POST otpverify", AccountApi::verifyOtp);
        m.put("POST forgotpassword", AccountApi::forgotPassword);
        m.put("POST setnewpassword", AccountApi::setNewPassword);
        m.put("GET viewprofile", AccountApi::viewProfile);
        m.put("POST editprofile", AccountApi::editProfile);
        m.put("GET getstate", r -> list("Select State", "name", r.st.seed.states, s -> new Object[]{s.id, s.name}));
        m.put("GET getvertical", r -> list("Select Vertical", "name", r.st.seed.verticals, v -> new Object[]{v.id, v.name}));
        m.put("POST getdistrict", r -> {
            if (Store.find(r.st.seed.states, s -> s.id == r.i("id")) == null) throw new Fail("Please select a valid state", o("data", List.of()));
            return list("Select District", "city", r.st.seed.districts, d -> d.state_id == r.i("id") ? new Object[]{d.id, d.name} : null);
        });
        m.put("POST getverticalcategory", r -> {
            if (r.st.vertical(r.i("id")) == null) throw new Fail("Please select a valid vertical", o("data", List.of()));
            return list("Select Category", "city", r.st.seed.categories, c -> c.vertical_id == r.i("id") ? new Object[]{c.id, c.name} : null);
        });
        m.put("POST getcourse", r -> {
            if (r.st.category(r.i("id")) == null) throw new Fail("Please select a valid category", o("data", List.of()));
            return list("Select Course", "city", r.st.seed.courses, c -> c.category_id == r.i("id") ? new Object[]{c.id, c.name} : null);
        });
    }

    /** A spinner list: a placeholder row first (the app disables position 0), then {id, label}. */
    static <T> JsonObject list(String hint, String labelKey, List<T> rows, java.util.function.Function<T, Object[]> f) {
        List<Object> out = new ArrayList<>();
        out.add(o("id", 0, labelKey, hint));
        for (T t : rows) { Object[] x = f.apply(t); if (x != null) out.add(o("id", x[0], labelKey, x[1])); }
        return ok("", "data", out);
    }

    static String digits(String s) { return s == null ? "" : s.replaceAll("[\\s()\\-]", ""); }

    static JsonObject loginData(User u, String token) {
        return o("user_id", u.id, "login_id", u.login_id, "name", u.name, "mobile_no", u.mobile_no, "email", u.email,
                "city", u.city, "image", photo(u), "token", token, "firebase_id", u.firebase_id, "download_access", "0");
    }

    static String photo(User u) { return u == null || u.image == null ? null : baseUrl() + u.image; }

    static Object login(Req r) throws Fail {
        String name = r.s("username", ""), pw = r.form.getOrDefault("password", "");
        if (name.isEmpty() || pw.isEmpty()) throw new Fail("Please enter your mobile number or login ID and password");
        User u = r.st.findUser(name);
        if (u == null) u = r.st.findUser(digits(name));
        if (u == null) throw new Fail("No account found for " + name);
        if (!r.st.checkPassword(u, pw)) throw new Fail("Incorrect password");
        if (!r.empty("firebase_id")) u.firebase_id = r.s("firebase_id");
        return ok("Login successful", "data", loginData(u, r.st.issueToken(u)));
    }

    static Object signUp(Req r) throws Fail {
        Store st = r.st;
        String name = r.s("name", ""), email = r.s("email", ""), mobile = digits(r.s("mobile_no")), pw = r.form.getOrDefault("password", "");
        if (name.isEmpty()) throw new Fail("Please enter your name");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Please enter a valid email address");
        if (!mobile.matches("\\+?\\d{10,13}")) throw new Fail("Please enter a valid mobile number");
        if (pw.length() < 6) throw new Fail("Password must be at least 6 characters");
        int state = r.i("state"), district = r.i("district"), vertical = r.i("verticalid"), cat = r.i("verticalcategoryid"), course = r.i("courseid");
        if (Store.find(st.seed.states, s -> s.id == state) == null) throw new Fail("Please select your state");
        if (Store.find(st.seed.districts, d -> d.id == district && d.state_id == state) == null) throw new Fail("Please select your district");
        if (st.vertical(vertical) == null) throw new Fail("Please select a vertical");
        if (st.category(cat) == null || st.category(cat).vertical_id != vertical) throw new Fail("Please select a category");
        if (st.course(course) == null || st.course(course).category_id != cat) throw new Fail("Please select a course");
        if (r.empty("city")) throw new Fail("Please enter your city");
        for (User u : st.users.values()) {
            if (!u.verified) continue;
            if (mobile.equals(u.mobile_no)) throw new Fail("This mobile number is already registered. Please login");
            if (email.equalsIgnoreCase(u.email)) throw new Fail("This email is already registered. Please login");
        }
        // an unfinished earlier sign-up with the same number or email is replaced
        st.users.values().removeIf(u -> !u.verified && (mobile.equals(u.mobile_no) || email.equalsIgnoreCase(u.email)));
        st.registrations.values().removeIf(o -> !st.users.containsKey(o.userId));
        User u = new User();
        u.id = st.nextUser++; u.name = name; u.email = email; u.mobile_no = mobile; u.country = r.s("country", "91");
        u.state = state; u.district = district; u.vertical = vertical; u.category = cat; u.course = course;
        u.city = r.s("city"); u.firebase_id = r.s("firebase_id"); u.device = r.s("device");
        st.setPassword(u, pw); st.users.put(u.id, u);
        Store.Otp otp = st.newOtp(u.id, mobile); otp.id = st.nextOtp++; st.registrations.put(otp.id, otp);
        System.out.println("[stub-backend] OTP for sign-up " + mobile + " (otpVerifyId " + otp.id + "): " + otp.otp);
        return ok("OTP sent to +" + u.country + " " + mobile, "otpVerifyId", otp.id, "token", null);
    }

    static Object resendOtp(Req r) throws Fail {
        Store.Otp o = r.st.registrations.get(r.i("otpverify_id"));
        if (o == null) throw new Fail("Sign-up not found, please register again");
        if (!o.phone.equals(digits(r.s("mobile_no")))) throw new Fail("Mobile number does not match this sign-up");
        r.st.renew(o, "sign-up");
        return ok("OTP resent to " + o.phone, "otpVerifyId", o.id, "token", null);
    }

    static Object verifyOtp(Req r) throws Fail {
        Store.Otp o = r.st.registrations.get(r.i("otpVerifyId"));
        String otp = r.s("otp", "");
        if (o == null) throw new Fail("Sign-up not found, please register again");
        if (otp.isEmpty()) throw new Fail("Please enter the OTP");
        if (r.st.expired(o)) throw new Fail("OTP expired, please resend");
        if (!o.otp.equals(otp)) throw new Fail("Invalid OTP");
        User u = r.st.users.get(o.userId);
        r.st.registrations.remove(o.id);
        u.verified = true; u.login_id = String.format("CBL%06d", u.id);
        return ok("Registration successful", "data", loginData(u, r.st.issueToken(u)));
    }

    static Object forgotPassword(Req r) throws Fail {
        String phone = r.s("phone", "");
        if (phone.isEmpty()) throw new Fail("Please enter your registered mobile number");
        User u = r.st.findUser(phone);
        if (u == null) u = r.st.findUser(digits(phone));
        if (u == null) throw new Fail("User not found");
        Store.Otp o = r.st.newOtp(u.id, phone); r.st.resetOtps.put(phone, o);
        System.out.println("[stub-backend] OTP for password reset " + phone + ": " + o.otp);
        return ok("OTP sent to your registered mobile number");
    }

    static Object setNewPassword(Req r) throws Fail {
        String phone = r.s("phone", ""), otp = r.s("otp", ""), pw = r.form.getOrDefault("password", "");
        Store.Otp o = r.st.resetOtps.get(phone);
        if (o == null) throw new Fail("Please request an OTP first");
        if (otp.isEmpty()) throw new Fail("Please enter the OTP");
        if (r.st.expired(o)) throw new Fail("OTP expired, please request a new one");
        if (!o.otp.equals(otp)) throw new Fail("Invalid OTP");
        if (pw.length() < 6) throw new Fail("Password must be at least 6 characters");
        User u = r.st.users.get(o.userId);
        r.st.setPassword(u, pw); r.st.resetOtps.remove(phone);
        r.st.tokens.values().removeIf(id -> id == u.id);
        return ok("Password updated, please login", "data", phone);
    }

    static Object viewProfile(Req r) throws Fail {
        User u = r.need();
        return ok("", "data", o("name", u.name, "fathername", u.fathername, "address", u.address, "pincode", u.pincode,
                "login_id", u.login_id, "email", u.email, "mobile_no", u.mobile_no, "image", photo(u)));
    }

    static Object editProfile(Req r) throws Fail {
        User u = r.need();
        if (r.multipart) {
            Part p = r.parts.get("image");
            if (p == null || p.bytes.length == 0) throw new Fail("Please choose an image");
            Store.Media md = new Store.Media();
            md.type = p.type == null || p.type.equals("image/jpg") ? "image/jpeg" : p.type; md.bytes = p.bytes;
            String key = "u" + u.id + "-" + (r.st.media.size() + 1) + (md.type.contains("png") ? ".png" : ".jpg");
            r.st.media.put(key, md); u.image = "media/" + key;
            return ok("Profile picture updated", "image", photo(u));
        }
        String name = r.s("name", ""), pin = r.s("pincode", "");
        if (name.isEmpty()) throw new Fail("Please enter your name");
        if (!pin.isEmpty() && !pin.matches("\\d{6}")) throw new Fail("Pincode must be 6 digits");
        u.name = name; u.fathername = r.s("fathername", ""); u.address = r.s("address", ""); u.pincode = pin;
        return ok("Profile updated", "image", photo(u));
    }
}
