// Stand-in for the app's backend, which can't be had: discover, verticals, courses, subjects,
// search, download material, cart, plans, orders, payments, transactions and notifications.
package backend;

import backend.StubServer.Fail;
import backend.StubServer.Req;
import backend.StubServer.Route;
import backend.Store.*;
import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.stream.Collectors;

import static backend.StubServer.*;

class CourseApi {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH),
            STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.ENGLISH);
    static final int PER_PAGE = 5;

    static void register(Map<String, Route> m) {
        m.put("GET promotion", CourseApi::promotion);
        m.put("GET discover", CourseApi::discover);
        m.put("POST vertical_category", CourseApi::verticalCategory);
        m.put("POST verticalAllCourses", CourseApi::verticalAllCourses);
        m.put("POST courseDetails", CourseApi::courseDetails);
        m.put("POST myCourseSubjects", CourseApi::subjects);
        m.put("GET myCourses", CourseApi::myCourses);
        m.put("POST search", r -> r.form.containsKey("type") ? search(r, "all", 1) : suggest(r));
        m.put("POST search_viewall", r -> search(r, r.s("type", ""), r.i("page")));
        m.put("GET free_study_material", r -> material(r, "free_study_material"));
        m.put("GET previousPapers", r -> material(r, "previous_papers"));
        m.put("GET OfficialNotifications", r -> material(r, "official_notifications"));
        m.put("POST quick_cart", CourseApi::addToCart);
        m.put("POST quick_cart_list", CourseApi::cartList);
        m.put("POST activate_free_plan", CourseApi::activateFree);
        m.put("POST coursePlanDetails", CourseApi::coursePlans);
        m.put("POST extend_validity", CourseApi::extendValidity);
        m.put("POST generate_razor_order_id", CourseApi::newOrder);
        m.put("POST savepayment", CourseApi::savePayment);
        m.put("GET transactions", CourseApi::transactions);
        m.put("GET notification_videos", CourseApi::notifications);
    }

    // ---- shared row builders ----
    static JsonObject planset(Store st, Plan p) {
        if (p == null) return null;
        int sub = (int) Math.round(p.price * 100.0 / (100 + p.gst));
        boolean fixed = p.expiry_date != null && !p.expiry_date.isEmpty();
        long months = fixed ? Math.max(1, ChronoUnit.MONTHS.between(st.now().toLocalDate(), java.time.LocalDate.parse(p.expiry_date)) + 1) : p.validity;
        return o("id", p.id, "name", p.name, "price_format", String.valueOf(p.price), "validity", String.valueOf(months),
                "gst_price", String.valueOf(p.gst), "gst_amount", String.valueOf(p.price - sub), "sub_total", String.valueOf(sub),
                "plan_expiry_date", fixed ? p.expiry_date : "", "login_type", 1, "classmanagement_id", p.course_id);
    }

    static int enrolledCount(Store st, Course c) {
        return c.enrolled + (int) st.enrollments.stream().filter(e -> e.courseId == c.id).map(e -> e.userId).distinct().count();
    }

    static JsonObject courseRow(Store st, Course c, Plan p) {
        return o("id", c.id, "name", c.name, "title", c.name, "image", img("course", c.id), "total_enrolled", enrolledCount(st, c),
                "intoVideoLinkID", c.intro, "planset", planset(st, p == null ? st.plan(c.default_plan) : p));
    }

    static JsonObject banner(Banner b) { return o("id", b.id, "banner_image", img("banner", b.id), "title", b.title, "subtitle", b.subtitle); }

    static List<JsonObject> banners(Store st, int verticalId) {
        return st.seed.banners.stream().filter(b -> b.vertical_id == verticalId).map(CourseApi::banner).collect(Collectors.toList());
    }

    /** The plan badge of a course for a user: active (green / orange near the end), expired (red), or none. */
    static JsonObject badge(Store st, User u, int courseId) {
        Enrollment e = u == null ? null : st.enrollment(u.id, courseId);
        if (e == null) return o("status", true, "message", "Not purchased", "colour", "#9E9E9E", "extend", true);
        if (!e.active(st.now()))
            return o("status", false, "message", "Your plan expired on " + DAY.format(e.expiry) + ". Please upgrade to continue.", "colour", "#F44336", "extend", false);
        boolean soon = e.expiry.isBefore(st.now().plusDays(7));
        return o("status", true, "message", (soon ? "Expires on " : "Valid till ") + DAY.format(e.expiry), "colour", soon ? "#FF9800" : "#4CAF50", "extend", true);
    }

    static Course course(Req r, int id, Object... extra) throws Fail {
        Course c = r.st.course(id);
        if (c == null) throw new Fail("Course not found", o(extra));
        return c;
    }

    static String ago(Store st, int days) { return st.now().minusDays(days).toLocalDate().toString(); }

    static int cmpVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
    static int parse(String s) { try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (Exception e) { return 0; } }

    // ---- discover and browsing ----
    static Object promotion(Req r) {
        List<JsonObject> data = r.st.seed.promotions.stream().map(p -> o("id", p.id, "title", p.title, "image", img("promo", p.id))).collect(Collectors.toList());
        Contact c = r.st.seed.contact;
        return ok("", "data", data, "contact", o("address", c.address, "email", c.email, "phone", c.phone), "course_types",
                r.st.seed.verticals.stream().map(v -> v.type).distinct().map(t -> o("name", t)).collect(Collectors.toList()));
    }

    static Object discover(Req r) throws Fail {
        if (!r.token.isEmpty() && r.user == null) return json(401, fail("Session expired, please login again"));
        r.checkAccess();
        Store st = r.st; App app = st.seed.app;
        String ver = r.s("app_version", "");
        boolean old = !ver.isEmpty() && cmpVersion(ver, app.latest_version) < 0, forced = !ver.isEmpty() && cmpVersion(ver, app.min_version) < 0;
        List<JsonObject> verticals = new ArrayList<>();
        for (Vertical v : st.seed.verticals) {
            List<Course> cs = st.coursesUnder(v.id);
            List<JsonObject> rows = cs.stream().sorted((a, b) -> enrolledCount(st, b) - enrolledCount(st, a)).limit(5)
                    .map(c -> courseRow(st, c, null)).collect(Collectors.toList());
            verticals.add(o("id", v.id, "name", v.name, "logo", img("logo", v.id), "type", v.type, "status", true, "message", "",
                    "totalCourse", cs.size(), "parent_ids", v.parent_ids, "course_list", rows, "data", List.of(), "plan", null));
        }
        return ok("", "app_version", app.latest_version, "app_version_status", old, "is_forced_update", forced,
                "app_version_message", old ? app.update_message : "",
                "data", o("discoverBanner", banners(st, 0), "verticals", verticals));
    }

    static JsonObject child(Child c) {
        List<JsonObject> sub = c.subchild == null ? List.of() : c.subchild.stream().map(CourseApi::child).collect(Collectors.toList());
        return o("id", c.id, "label", c.label, "class_category", c.class_category, "subchild", sub);
    }

    static Object verticalCategory(Req r) throws Fail {
        r.checkAccess(); r.guestOk();
        Store st = r.st; Vertical v = st.vertical(r.i("id"));
        Set<Integer> ids = new LinkedHashSet<>();
        for (String s : r.s("parent_ids", "").split(",")) if (st.category(parse(s)) != null) ids.add(parse(s));
        if (v == null && ids.isEmpty()) throw new Fail("Vertical not found", o("data", List.of(), "menu", List.of(), "banner", List.of()));
        int vid = v != null ? v.id : st.category(ids.iterator().next()).vertical_id;
        if (ids.isEmpty()) for (Category c : st.seed.categories) if (c.vertical_id == vid) ids.add(c.id);
        List<JsonObject> data = ids.stream().map(st::category).map(c -> o("id", c.id, "name", c.name, "logo", img("category", c.id))).collect(Collectors.toList());
        List<JsonObject> menu = st.seed.menus.stream().filter(mn -> mn.vertical_id == vid)
                .map(mn -> o("id", mn.id, "label", mn.label, "child", mn.child.stream().map(CourseApi::child).collect(Collectors.toList()))).collect(Collectors.toList());
        return ok("", "data", data, "menu", menu, "banner", banners(st, vid));
    }

    static Object verticalAllCourses(Req r) throws Fail {
        r.checkAccess(); r.guestOk();
        Store st = r.st; int id = r.i("vertical_id");
        if (st.vertical(id) == null && st.category(id) == null) throw new Fail("Vertical not found", o("data", List.of(), "banner", List.of()));
        int vid = st.vertical(id) != null ? id : st.category(id).vertical_id;
        JsonObject out = ok("");
        List<Course> pageRows = page(st.coursesUnder(id), r.i("page"), PER_PAGE, out);
        return put(out, "banner", banners(st, vid), "data", pageRows.stream().map(c -> courseRow(st, c, null)).collect(Collectors.toList()));
    }

    static Object courseDetails(Req r) throws Fail {
        r.checkAccess(); r.guestOk();
        Store st = r.st; Course c = course(r, r.i("course_id"));
        Plan p = st.planFor(c, r.i("plan_id")); JsonObject ps = planset(st, p);
        List<Video> vids = st.videosOfCourse(c.id);
        long quizzes = vids.stream().filter(v -> st.quiz(v.id) != null).count(), pdfs = vids.stream().mapToInt(v -> v.pdfs.size()).sum();
        List<String> get = new ArrayList<>();
        get.add(vids.size() + " video lectures");
        if (quizzes > 0) get.add(quizzes + " quizzes with answer review");
        if (pdfs > 0) get.add(pdfs + " downloadable PDF notes");
        get.addAll(c.what_you_will_get);
        return ok("", "data", o("id", c.id, "name", c.name, "image", img("course", c.id),
                "intoVideo", c.intro == null ? "" : "https://www.youtube.com/watch?v=" + c.intro, "intoVideoLinkID", c.intro,
                "overview", c.overview, "tags", c.tags, "total_enrolled", enrolledCount(st, c),
                "what_you_will_get", get.stream().map(s -> o("name", s)).collect(Collectors.toList()),
                "includes", c.includes.stream().map(s -> o("name", s)).collect(Collectors.toList()),
                "features", c.features.stream().map(s -> o("name", s)).collect(Collectors.toList()),
                "contents", st.subjectsOf(c.id).stream().map(s -> o("id", s.id, "full_name", s.name)).collect(Collectors.toList()),
                "plan_id", p.id, "plan_name", p.name, "plan_gst", p.gst, "plan_gst_price", String.valueOf(p.price),
                "plan_gst_amount", ps.get("gst_amount"), "plan_sub_total", ps.get("sub_total"), "plan_expiry_date", ps.get("plan_expiry_date"),
                "plan_validity", ps.get("validity"), "plan_no_of_installment", null, "plan_price_format", String.valueOf(p.price),
                "is_purchased", st.owns(r.user, c.id)));
    }

    /** Subjects of a course (subject_id 0) or the videos of one subject; urls only where the user may watch. */
    static Object subjects(Req r) throws Fail {
        r.guestOk();
        Store st = r.st; int cid = r.i("course_id"), sid = r.i("subject_id");
        JsonObject plan = badge(st, r.user, cid);
        Course c = course(r, cid, "plan", plan, "data", List.of());
        if (sid == 0)
            return ok("", "plan", plan, "data", st.subjectsOf(c.id).stream().map(s -> o("id", s.id, "full_name", s.name, "title", s.name)).collect(Collectors.toList()));
        Subject s = st.subject(sid);
        if (s == null || s.course_id != c.id) throw new Fail("Subject not found", o("plan", plan, "data", List.of()));
        boolean owner = st.owns(r.user, c.id);
        List<JsonObject> rows = new ArrayList<>();
        for (Video v : st.videosOf(s.id)) {
            boolean open = owner || v.preview;
            rows.add(o("id", v.id, "title", v.title, "url", open ? "https://www.youtube.com/watch?v=" + v.youtube : "",
                    "hash_id", open ? v.youtube : null, "image", img("video", v.id), "duration", v.duration,
                    "published_at", ago(st, v.days_ago), "is_preview", v.preview ? "yes" : "no"));
        }
        return ok("", "plan", plan, "data", rows);
    }

    static Object myCourses(Req r) throws Fail {
        r.checkAccess();
        User u = r.need(); Store st = r.st;
        List<Integer> ids = st.enrollments.stream().filter(e -> e.userId == u.id).sorted((a, b) -> b.start.compareTo(a.start))
                .map(e -> e.courseId).distinct().collect(Collectors.toList());
        if (ids.isEmpty()) throw new Fail("You have not enrolled in any course yet", o("data", List.of()));
        return ok("", "data", ids.stream().map(st::course).map(c -> o("id", c.id, "name", c.name, "course_image", img("course", c.id),
                "plan", badge(st, u, c.id))).collect(Collectors.toList()));
    }

    // ---- search ----
    static boolean match(String text, String kw) { return text != null && text.toLowerCase(Locale.ROOT).contains(kw.toLowerCase(Locale.ROOT)); }

    static JsonObject videoRow(Store st, Video v) {
        return o("id", v.id, "title", v.title, "image", img("video", v.id), "course_id", String.valueOf(st.courseOf(v).id), "duration", v.duration);
    }

    static Object suggest(Req r) throws Fail {
        r.guestOk();
        Store st = r.st; String kw = r.s("keyword", "");
        List<JsonObject> out = new ArrayList<>();
        if (!kw.isEmpty()) {
            for (Course c : st.seed.courses) if (match(c.name, kw)) out.add(o("id", c.id, "title", c.name, "image", img("course", c.id), "type", "course", "course_id", String.valueOf(c.id)));
            for (Video v : st.seed.videos) if (match(v.title, kw)) out.add(put(videoRow(st, v), "type", "video"));
        }
        return ok(out.isEmpty() ? "No results" : "", "data", out.size() > 10 ? out.subList(0, 10) : out);
    }

    static Object search(Req r, String type, int pageNo) throws Fail {
        r.guestOk();
        Store st = r.st; String kw = r.s("keyword", "");
        List<Video> vids = kw.isEmpty() ? List.of() : st.seed.videos.stream().filter(v -> match(v.title, kw)).collect(Collectors.toList());
        List<Course> cs = kw.isEmpty() ? List.of() : st.seed.courses.stream().filter(c -> match(c.name, kw)).collect(Collectors.toList());
        if (vids.isEmpty() && cs.isEmpty()) throw new Fail("No results for \"" + kw + "\"", o("videos", List.of(), "course", List.of()));
        JsonObject out = ok("");
        boolean all = type.equals("all"), wantV = all || type.equals("videos"), wantC = all || type.equals("courses");
        JsonObject kv = ok(""), kc = ok("");
        List<Video> pv = wantV ? page(vids, pageNo, PER_PAGE, kv) : List.of();
        List<Course> pc = wantC ? page(cs, pageNo, PER_PAGE, kc) : List.of();
        if (!wantV && !wantC) page(List.of(), pageNo, PER_PAGE, kv);
        JsonObject keys = (wantV && vids.size() >= cs.size()) || !wantC ? kv : kc;
        for (String k : keys.keySet()) if (!k.equals("status") && !k.equals("message")) out.add(k, keys.get(k));
        if (all) out.addProperty("total", vids.size() + cs.size());
        return put(out, "videos", pv.stream().map(v -> videoRow(st, v)).collect(Collectors.toList()),
                "course", pc.stream().map(c -> put(courseRow(st, c, null), "course_id", String.valueOf(c.id))).collect(Collectors.toList()));
    }

    // ---- download material (grouped by category) ----
    static Object material(Req r, String kind) throws Fail {
        Store st = r.st; int vid = r.seg(1);
        if (st.vertical(vid) == null) throw new Fail("Vertical not found", o("data", List.of(), "category_data", List.of()));
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        List<JsonObject> flat = new ArrayList<>();
        for (Material mt : st.seed.materials) {
            if (mt.vertical_id != vid || !mt.kind.equals(kind)) continue;
            JsonObject row = o("id", mt.id, "title", mt.title, "link", baseUrl() + "files/" + mt.id + ".pdf", "image", img("pdf", mt.id), "category", mt.category);
            groups.computeIfAbsent(mt.category, k -> new ArrayList<>()).add(row); flat.add(row);
        }
        List<JsonObject> data = groups.entrySet().stream().map(e -> o("category", e.getKey(), "category_data", e.getValue())).collect(Collectors.toList());
        return ok(flat.isEmpty() ? "No material yet" : "", "data", data, "category_data", flat);
    }

    // ---- cart, plans, orders, payments ----
    static Object addToCart(Req r) throws Fail {
        User u = r.need(); Store st = r.st; Course c = course(r, r.i("course_id")); Plan p = st.planFor(c, r.i("plan_id"));
        if (st.owns(u, c.id)) throw new Fail("Already purchased");
        CartItem have = Store.find(st.cart, x -> x.userId == u.id && x.courseId == c.id);
        if (have != null && have.planId == p.id) throw new Fail("Already in cart");
        if (have != null) { have.planId = p.id; return ok("Cart updated"); }
        CartItem ci = new CartItem(); ci.userId = u.id; ci.courseId = c.id; ci.planId = p.id; ci.added = st.now(); st.cart.add(ci);
        return ok("Added to cart");
    }

    static Object cartList(Req r) throws Fail {
        User u = r.need(); Store st = r.st;
        List<CartItem> mine = st.cart.stream().filter(x -> x.userId == u.id).sorted((a, b) -> b.added.compareTo(a.added)).collect(Collectors.toList());
        JsonObject out = ok(mine.isEmpty() ? "Your cart is empty" : "");
        List<CartItem> rows = page(mine, r.i("page"), PER_PAGE, out);
        return put(out, "banner", List.of(), "data", rows.stream().map(x -> courseRow(st, st.course(x.courseId), st.plan(x.planId))).collect(Collectors.toList()));
    }

    /** The plan asked for (extension plans included) if it belongs to the course, else the default plan. */
    static Plan anyPlan(Store st, Course c, int planId) { Plan p = st.plan(planId); return p != null && p.course_id == c.id ? p : st.plan(c.default_plan); }

    static void checkExtension(Store st, User u, Plan p) throws Fail {
        Enrollment e = st.enrollment(u.id, p.course_id);
        if (e == null) throw new Fail("You have not purchased this course");
        if (e.extended && e.active(st.now())) throw new Fail("Validity already extended till " + DAY.format(e.expiry));
    }

    static Object activateFree(Req r) throws Fail {
        r.checkAccess();
        User u = r.need(); Store st = r.st; Course c = course(r, r.i("course_id")); Plan p = anyPlan(st, c, r.i("plan_id"));
        if (p.price != 0) throw new Fail("This plan is not free");
        if (p.extension) checkExtension(st, u, p);
        else if (st.owns(u, c.id)) throw new Fail("You already have an active plan for this course");
        Enrollment e = st.grant(u.id, p, st.now());
        return ok((p.extension ? "Validity extended till " : "Plan activated. Valid till ") + DAY.format(e.expiry));
    }

    static Object coursePlans(Req r) throws Fail {
        r.checkAccess(); r.guestOk();
        Store st = r.st; Course c = course(r, r.i("course_id"), "data", List.of());
        return ok("", "data", st.plansOf(c.id).stream().map(p -> planset(st, p)).collect(Collectors.toList()));
    }

    static Object extendValidity(Req r) throws Fail {
        User u = r.need(); Store st = r.st; Course c = course(r, r.i("course_id"));
        Enrollment e = st.enrollment(u.id, c.id);
        if (e == null) throw new Fail("You have not purchased this course");
        Plan x = st.plan(c.extension_plan);
        if (x == null) throw new Fail("Validity extension is not available for this course");
        boolean fixed = x.expiry_date != null && !x.expiry_date.isEmpty();
        return ok("", "data", o("is_custom", fixed, "start_datetime", STAMP.format(e.start), "end_datetime", STAMP.format(e.expiry),
                "course_name", c.name, "course_image", img("course", c.id), "price_format", String.valueOf(x.price), "plan_id", x.id,
                "is_expired", e.extended && e.active(st.now()), "plan_expiry_date", fixed ? x.expiry_date : null, "validity", String.valueOf(x.validity)));
    }

    static Object newOrder(Req r) throws Fail {
        User u = r.need(); Store st = r.st; Plan p = st.plan(r.i("plan_id"));
        if (p == null) throw new Fail("Plan not found");
        if (!"INR".equalsIgnoreCase(r.s("currency", ""))) throw new Fail("Only INR payments are accepted");
        if (p.price == 0) throw new Fail("This plan is free, activate it instead");
        if (r.i("price") != p.price) throw new Fail("Price does not match the plan (₹" + p.price + ")");
        if (p.extension) checkExtension(st, u, p);
        return ok("Order created", "orderid", st.newOrder(u.id, p, false).id);
    }

    static Object savePayment(Req r) throws Fail {
        User u = r.need(); Store st = r.st; Order od = st.orders.get(r.s("order_id", ""));
        if (od == null || od.userId != u.id) throw new Fail("Order not found");
        if (od.planId != r.i("plan_id")) throw new Fail("Plan does not match the order");
        if (od.price != r.i("price")) throw new Fail("Amount does not match the order");
        if ("paid".equals(od.status)) throw new Fail("This order is already paid");
        if (!r.b("payment_status")) { if (!od.manual) od.status = "failed"; throw new Fail("Payment was not completed"); }
        if (r.empty("payment_id")) throw new Fail("Payment id missing");
        od.status = "paid"; od.paymentId = r.s("payment_id"); od.paidAt = st.now();
        Plan p = st.plan(od.planId); Enrollment e = st.grant(u.id, p, st.now());
        st.addTxn(od, r.s("email"), r.s("contact"), r.s("wallet"), r.s("data"));
        return ok("Payment successful. " + st.course(p.course_id).name + " is active till " + DAY.format(e.expiry));
    }

    static Object transactions(Req r) throws Fail {
        User u = r.need(); Store st = r.st;
        List<JsonObject> rows = new ArrayList<>();
        for (int i = st.transactions.size() - 1; i >= 0; i--) {
            Txn t = st.transactions.get(i);
            if (t.userId != u.id) continue;
            Course c = st.course(t.courseId); Plan p = st.plan(t.planId);
            rows.add(o("id", t.id, "title", c.name + " - " + p.name, "name", c.name, "course_name", c.name, "course_image", img("course", c.id),
                    "total_amount", String.valueOf(t.price), "order_id", t.orderId, "payment_id", t.paymentId, "plan_id", String.valueOf(t.planId),
                    "created_at", STAMP.format(t.at), "message", "Paid"));
        }
        if (rows.isEmpty()) throw new Fail("No transactions yet", o("data", List.of()));
        return ok("", "data", rows);
    }

    static Object notifications(Req r) throws Fail {
        r.checkAccess();
        User u = r.need(); Store st = r.st;
        Set<Integer> mine = st.enrollments.stream().filter(e -> e.userId == u.id).map(e -> e.courseId).collect(Collectors.toSet());
        List<JsonObject> uploads = st.seed.notifications.stream().filter(n -> mine.contains(st.courseOf(st.video(n.video_id)).id))
                .sorted(Comparator.comparingInt(n -> n.days_ago))
                .map(n -> o("id", n.id, "title", n.title, "icon", img("video", n.video_id), "created_at", ago(st, n.days_ago),
                        "video_id", n.video_id, "course_id", st.courseOf(st.video(n.video_id)).id, "message", n.title)).collect(Collectors.toList());
        List<JsonObject> pay = st.orders.values().stream().filter(od -> od.userId == u.id && od.manual && "created".equals(od.status))
                .map(od -> o("id", od.courseId, "title", od.title == null ? "Complete your payment" : od.title, "icon", img("course", od.courseId),
                        "created_at", od.created.toLocalDate().toString(), "course_name", st.course(od.courseId).name,
                        "message", od.message == null ? "Pay to activate your plan." : od.message, "plan_id", String.valueOf(od.planId),
                        "order_id", od.id, "total_amount", String.valueOf(od.price))).collect(Collectors.toList());
        List<JsonObject> ann = st.seed.announcements.stream().sorted(Comparator.comparingInt(n -> n.days_ago))
                .map(n -> o("id", n.id, "title", n.title, "icon", img("icon", n.id), "created_at", ago(st, n.days_ago), "message", n.message))
                .collect(Collectors.toList());
        return ok("", "data", uploads, "payment_links", pay, "announcements", ann);
    }
}
