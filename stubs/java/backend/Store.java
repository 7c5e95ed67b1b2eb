// Stand-in for the app's backend, which can't be had: the server's data. The catalogue comes from
// /backend/seed.json; users, tokens, OTPs, enrollments, cart, orders, comments, watch history and
// quiz attempts are held in memory. Fields are public so tests can read what the server holds.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.*;
import java.util.stream.Collectors;

public class Store {
    // ---- catalogue (seed.json; field names are the JSON keys) ----
    public static class App { public String latest_version, min_version, update_message; }
    public static class Contact { public String address, email, phone; }
    public static class Named { public int id; public String name, title; }
    public static class District { public int id, state_id; public String name; }
    public static class Vertical { public int id; public String name, type, parent_ids; }
    public static class Category { public int id, vertical_id; public String name; }
    public static class Course {
        public int id, category_id, enrolled, default_plan, extension_plan;
        public String name, intro, overview, tags;
        public List<String> includes = new ArrayList<>(), features = new ArrayList<>(), what_you_will_get = new ArrayList<>();
    }
    public static class Plan { public int id, course_id, price, gst, validity; public String name, expiry_date; public boolean extension; }
    public static class Subject { public int id, course_id; public String name; }
    public static class Pdf { public int id; public String title; }
    public static class Video {
        public int id, subject_id, days_ago; public boolean preview;
        public String title, youtube, duration, description, quick_link; public List<Pdf> pdfs = new ArrayList<>();
    }
    public static class Question { public int id, answer; public String q, why; public List<String> choices; }
    public static class Quiz {
        public int video_id, time; public String code, title, description;
        public double correct, incorrect, unanswered; public List<Question> questions = new ArrayList<>();
        public int totalMarks() { return (int) Math.round(questions.size() * correct); }
    }
    public static class Banner { public int id, vertical_id; public String title, subtitle; }
    public static class Child { public int id; public String label, class_category; public List<Child> subchild = new ArrayList<>(); }
    public static class Menu { public int id, vertical_id; public String label; public List<Child> child = new ArrayList<>(); }
    public static class Page { public int vertical_id, menu_id; public String name, title, body, author; public int days_ago; }
    public static class Material { public int id, vertical_id; public String kind, category, title; }
    public static class Notice { public int id, video_id, days_ago; public String title, message; }

    /** Seed rows for the initial state (users, enrollments, ...), turned into the state below. */
    static class SeedUser extends User { String password; }
    static class SeedRow {
        int id, user_id, plan_id, video_id, parent_id, days_ago, months_ago, day, minutes_ago; boolean paid;
        String text; List<Integer> likes, dislikes, answers;
    }
    static class SeedOrder { String id, title, message; int user_id, plan_id, days_ago; }

    public static class Seed {
        public App app; public Contact contact;
        public List<Named> promotions, states; public List<District> districts; public List<Vertical> verticals;
        public List<Category> categories; public List<Course> courses; public List<Plan> plans; public List<Subject> subjects;
        public List<Video> videos; public List<Quiz> quizzes; public List<Banner> banners; public List<Menu> menus;
        public List<Page> pages, site_pages, blogs; public List<Material> materials; public List<Notice> notifications, announcements;
        List<SeedUser> users; List<SeedRow> enrollments, cart, comments, watch, attempts; List<SeedOrder> orders;
    }

    // ---- state ----
    public static class User {
        public int id, state, district, vertical, category, course; public boolean verified;
        public String login_id, name, email, mobile_no, country, city, fathername, address, pincode, school,
                image, firebase_id, device, salt, passwordHash;
    }
    public static class Otp { public int id, userId; public String phone, otp; public long expiresAt; }
    public static class Enrollment {
        public int userId, courseId, planId; public LocalDateTime start, expiry; public boolean extended;
        public boolean active(LocalDateTime now) { return expiry.isAfter(now); }
    }
    public static class CartItem { public int userId, courseId, planId; public LocalDateTime added; }
    public static class Order {
        public String id, status = "created", paymentId, title, message; public int userId, planId, courseId, price;
        public boolean manual; public LocalDateTime created, paidAt;
    }
    public static class Txn {
        public int id, userId, planId, courseId, price; public String orderId, paymentId, email, contact, wallet, data;
        public LocalDateTime at;
    }
    public static class Comment {
        public int id, videoId, parentId, userId; public String text; public LocalDateTime created; public boolean deleted;
        public Set<Integer> likes = new LinkedHashSet<>(), dislikes = new LinkedHashSet<>();
    }
    public static class Watch { public int userId, videoId, courseId; public LocalDate date; public LocalDateTime at; }
    public static class Attempt {
        public int uniqueId, userId, videoId, courseId, correct, incorrect, unattempt, total; public double score;
        public boolean submitted; public LocalDateTime started, submittedAt;
        public Map<Integer, Integer> answers = new LinkedHashMap<>(), review = new LinkedHashMap<>();
    }
    public static class Media { public String type; public byte[] bytes; }

    public static final long OTP_TTL_MS = 10 * 60_000;
    public final Seed seed;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new LinkedHashMap<>();          // token -> user id
    public final Map<Integer, Otp> registrations = new LinkedHashMap<>();     // otpVerifyId -> pending sign-up
    public final Map<String, Otp> resetOtps = new LinkedHashMap<>();          // phone as sent -> reset OTP
    public final Map<String, String> lastOtp = new LinkedHashMap<>();         // phone / mobile -> last OTP issued
    public final List<Enrollment> enrollments = new ArrayList<>();
    public final List<CartItem> cart = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Txn> transactions = new ArrayList<>();
    public final Map<Integer, Comment> comments = new LinkedHashMap<>();
    public final List<Watch> watch = new ArrayList<>();
    public final Map<Integer, Attempt> attempts = new LinkedHashMap<>();     // unique_id -> attempt
    public final Map<String, Media> media = new LinkedHashMap<>();          // uploaded photos, served at media/{key}
    int nextUser = 1, nextOtp = 301, nextComment = 1, nextAttempt = 5001, nextTxn = 1;
    private final SecureRandom rnd = new SecureRandom();

    Store() {
        try (InputStreamReader in = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (Exception e) { throw new IllegalStateException("cannot read /backend/seed.json", e); }
        LocalDateTime now = now();
        for (SeedUser su : seed.users) {
            su.verified = true; setPassword(su, su.password); users.put(su.id, su); nextUser = Math.max(nextUser, su.id + 1);
        }
        for (SeedRow r : seed.enrollments) {
            Plan p = plan(r.plan_id); Enrollment e = grant(r.user_id, p, now.minusDays(r.days_ago));
            if (r.paid) {
                Order o = newOrder(r.user_id, p, false); o.created = e.start; o.status = "paid"; o.paidAt = e.start;
                o.paymentId = "pay_SEED" + (1000 + transactions.size()); addTxn(o, null, null, null, null);
            }
        }
        for (SeedOrder r : seed.orders) {
            Order o = newOrder(r.user_id, plan(r.plan_id), true); orders.remove(o.id); o.id = r.id; orders.put(o.id, o);
            o.created = now.minusDays(r.days_ago); o.title = r.title; o.message = r.message;
        }
        for (SeedRow r : seed.cart) { CartItem c = new CartItem(); c.userId = r.user_id; c.planId = r.plan_id; c.courseId = plan(r.plan_id).course_id; c.added = now; cart.add(c); }
        for (SeedRow r : seed.comments) {
            Comment c = new Comment(); c.id = r.id; c.videoId = r.video_id; c.parentId = r.parent_id; c.userId = r.user_id;
            c.text = r.text; c.created = now.minusMinutes(r.minutes_ago);
            if (r.likes != null) c.likes.addAll(r.likes);
            if (r.dislikes != null) c.dislikes.addAll(r.dislikes);
            comments.put(c.id, c); nextComment = Math.max(nextComment, c.id + 1);
        }
        for (SeedRow r : seed.watch) addWatch(r.user_id, r.video_id, courseOf(video(r.video_id)).id, now.minusDays(r.days_ago));
        for (SeedRow r : seed.attempts) {
            LocalDateTime at = now.minusDays(r.days_ago);
            if (r.months_ago > 0) { YearMonth ym = YearMonth.from(now).minusMonths(r.months_ago); at = ym.atDay(Math.min(r.day, ym.lengthOfMonth())).atTime(10, 0); }
            Attempt a = newAttempt(r.user_id, r.video_id, courseOf(video(r.video_id)).id); a.started = at.minusMinutes(10);
            List<Question> qs = quiz(r.video_id).questions;
            for (int i = 0; i < qs.size(); i++) a.answers.put(qs.get(i).id, i < r.answers.size() ? r.answers.get(i) : 0);
            submit(a, at);
        }
        seed.users = null; seed.enrollments = seed.cart = seed.comments = seed.watch = seed.attempts = null; seed.orders = null;
    }

    public LocalDateTime now() { return LocalDateTime.now(); }

    // ---- catalogue lookups ----
    static <T> T find(List<T> l, java.util.function.Predicate<T> p) { for (T t : l) if (p.test(t)) return t; return null; }
    public Vertical vertical(int id) { return find(seed.verticals, v -> v.id == id); }
    public Category category(int id) { return find(seed.categories, c -> c.id == id); }
    public Course course(int id) { return find(seed.courses, c -> c.id == id); }
    public Plan plan(int id) { return find(seed.plans, p -> p.id == id); }
    public Subject subject(int id) { return find(seed.subjects, s -> s.id == id); }
    public Video video(int id) { return find(seed.videos, v -> v.id == id); }
    public Quiz quiz(int videoId) { return find(seed.quizzes, q -> q.video_id == videoId); }
    public Course courseOf(Video v) { return course(subject(v.subject_id).course_id); }
    public List<Subject> subjectsOf(int courseId) { return seed.subjects.stream().filter(s -> s.course_id == courseId).collect(Collectors.toList()); }
    public List<Video> videosOf(int subjectId) { return seed.videos.stream().filter(v -> v.subject_id == subjectId).collect(Collectors.toList()); }
    public List<Video> videosOfCourse(int courseId) { return seed.videos.stream().filter(v -> subject(v.subject_id).course_id == courseId).collect(Collectors.toList()); }
    /** Buyable plans of a course (extensions are sold only through extend_validity). */
    public List<Plan> plansOf(int courseId) { return seed.plans.stream().filter(p -> p.course_id == courseId && !p.extension).collect(Collectors.toList()); }
    /** The course's plan with that id, or its default plan when the id is 0 or not one of its plans. */
    public Plan planFor(Course c, int planId) {
        Plan p = plan(planId);
        return p != null && p.course_id == c.id ? p : plan(c.default_plan);
    }
    /** Courses of a vertical (all its categories) or of one category. */
    public List<Course> coursesUnder(int id) {
        Set<Integer> cats = new HashSet<>();
        if (category(id) != null) cats.add(id);
        for (Category c : seed.categories) if (c.vertical_id == id) cats.add(c.id);
        return seed.courses.stream().filter(c -> cats.contains(c.category_id)).collect(Collectors.toList());
    }
    public String districtName(int id) { District d = find(seed.districts, x -> x.id == id); return d == null ? "" : d.name; }

    // ---- users, passwords, tokens, OTPs ----
    public User userByToken(String token) { Integer id = token == null ? null : tokens.get(token); return id == null ? null : users.get(id); }
    /** A verified user by login id, mobile number or email (case-insensitive). */
    public User findUser(String key) {
        if (key == null || key.trim().isEmpty()) return null;
        String k = key.trim();
        for (User u : users.values())
            if (u.verified && (k.equalsIgnoreCase(u.login_id) || k.equals(u.mobile_no) || k.equalsIgnoreCase(u.email))) return u;
        return null;
    }
    public void setPassword(User u, String pw) {
        byte[] s = new byte[8]; rnd.nextBytes(s); u.salt = hex(s); u.passwordHash = hash(u.salt, pw);
    }
    public boolean checkPassword(User u, String pw) { return u.passwordHash != null && u.passwordHash.equals(hash(u.salt, pw)); }
    static String hash(String salt, String pw) {
        try { return hex(MessageDigest.getInstance("SHA-256").digest((salt + ":" + pw).getBytes(StandardCharsets.UTF_8))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }
    static String hex(byte[] b) { StringBuilder sb = new StringBuilder(); for (byte x : b) sb.append(String.format("%02x", x)); return sb.toString(); }
    /** A fresh token for the user; older tokens are revoked (one device at a time). */
    public String issueToken(User u) {
        tokens.values().removeIf(id -> id == u.id);
        byte[] b = new byte[20]; rnd.nextBytes(b); String t = hex(b); tokens.put(t, u.id); return t;
    }
    /** The user's current token, or null if logged out. */
    public String tokenOf(int userId) { for (Map.Entry<String, Integer> e : tokens.entrySet()) if (e.getValue() == userId) return e.getKey(); return null; }
    Otp newOtp(int userId, String phone) {
        Otp o = new Otp(); o.userId = userId; o.phone = phone; o.otp = String.format("%04d", rnd.nextInt(10000));
        o.expiresAt = System.currentTimeMillis() + OTP_TTL_MS; lastOtp.put(phone, o.otp);
        return o;
    }
    void renew(Otp o, String label) {
        Otp n = newOtp(o.userId, o.phone); o.otp = n.otp; o.expiresAt = n.expiresAt;
        System.out.println("[stub-backend] OTP for " + label + " " + o.phone + (o.id > 0 ? " (otpVerifyId " + o.id + ")" : "") + ": " + o.otp);
    }
    public boolean expired(Otp o) { return System.currentTimeMillis() > o.expiresAt; }
    /** The last OTP issued for a phone number (sign-up or password reset), or null. */
    public String lastOtp(String phone) { return lastOtp.get(phone); }
    /** The OTP of a pending sign-up, or null. */
    public String registrationOtp(int otpVerifyId) { Otp o = registrations.get(otpVerifyId); return o == null ? null : o.otp; }

    // ---- enrollments, orders, payments ----
    /** The user's latest enrollment in a course, or null. */
    public Enrollment enrollment(int userId, int courseId) {
        Enrollment r = null;
        for (Enrollment e : enrollments) if (e.userId == userId && e.courseId == courseId && (r == null || e.expiry.isAfter(r.expiry))) r = e;
        return r;
    }
    public boolean owns(User u, int courseId) { Enrollment e = u == null ? null : enrollment(u.id, courseId); return e != null && e.active(now()); }
    static LocalDateTime after(LocalDateTime from, Plan p) {
        if (p.expiry_date != null && !p.expiry_date.isEmpty()) return LocalDate.parse(p.expiry_date).atTime(23, 59, 59);
        return from.plusMonths(Math.max(1, p.validity));
    }
    /** Grants a plan: a new enrollment, or an extension of the current one from its end (or now, if over). */
    public Enrollment grant(int userId, Plan p, LocalDateTime at) {
        Enrollment e = enrollment(userId, p.course_id);
        cart.removeIf(c -> c.userId == userId && c.courseId == p.course_id);
        if (e != null && (p.extension || e.active(at))) {
            e.expiry = after(e.expiry.isAfter(at) ? e.expiry : at, p);
            if (p.extension) e.extended = true; else e.planId = p.id;
            return e;
        }
        e = new Enrollment(); e.userId = userId; e.courseId = p.course_id; e.planId = p.id; e.start = at; e.expiry = after(at, p);
        enrollments.add(e);
        return e;
    }
    public Order newOrder(int userId, Plan p, boolean manual) {
        Order o = new Order(); byte[] b = new byte[7]; rnd.nextBytes(b);
        o.id = "order_" + hex(b).toUpperCase(); o.userId = userId; o.planId = p.id; o.courseId = p.course_id; o.price = p.price;
        o.manual = manual; o.created = now(); orders.put(o.id, o); return o;
    }
    Txn addTxn(Order o, String email, String contact, String wallet, String data) {
        Txn t = new Txn(); t.id = nextTxn++; t.userId = o.userId; t.planId = o.planId; t.courseId = o.courseId; t.price = o.price;
        t.orderId = o.id; t.paymentId = o.paymentId; t.email = email; t.contact = contact; t.wallet = wallet; t.data = data;
        t.at = o.paidAt; transactions.add(t); return t;
    }

    // ---- watch history and quiz attempts ----
    public void addWatch(int userId, int videoId, int courseId, LocalDateTime at) {
        watch.removeIf(w -> w.userId == userId && w.videoId == videoId && w.date.equals(at.toLocalDate()));
        Watch w = new Watch(); w.userId = userId; w.videoId = videoId; w.courseId = courseId; w.at = at; w.date = at.toLocalDate(); watch.add(w);
    }
    public Attempt newAttempt(int userId, int videoId, int courseId) {
        Attempt a = new Attempt(); a.uniqueId = nextAttempt++; a.userId = userId; a.videoId = videoId; a.courseId = courseId;
        a.started = now(); attempts.put(a.uniqueId, a); return a;
    }
    /** Scores an attempt against the quiz's correct choices (negative marking as the quiz says). */
    public void submit(Attempt a, LocalDateTime at) {
        Quiz q = quiz(a.videoId); a.correct = a.incorrect = a.unattempt = 0;
        for (Question x : q.questions) {
            int ans = a.answers.getOrDefault(x.id, 0);
            if (ans < 1 || ans > 4) a.unattempt++; else if (ans == x.answer) a.correct++; else a.incorrect++;
        }
        a.score = Math.round((a.correct * q.correct + a.incorrect * q.incorrect + a.unattempt * q.unanswered) * 100) / 100.0;
        a.total = q.totalMarks(); a.submitted = true; a.submittedAt = at;
    }
    public int submittedAttempts(int userId, int videoId) {
        return (int) attempts.values().stream().filter(a -> a.submitted && a.userId == userId && a.videoId == videoId).count();
    }
}
