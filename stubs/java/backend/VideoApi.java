// Stand-in for the app's backend, which can't be had: video page, watch history, comments with
// replies and likes, quizzes (start, answers, scoring, review), activity, leaderboard.
package backend;

import backend.StubServer.Fail;
import backend.StubServer.Req;
import backend.StubServer.Route;
import backend.Store.*;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.StubServer.*;

class VideoApi {
    static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"), MONTH = DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH);

    static void register(Map<String, Route> m) {
        m.put("POST videobyid", VideoApi::video);
        m.put("POST watchlist", VideoApi::watchlist);
        m.put("POST list_comment_auth", VideoApi::comments);
        m.put("POST new_comment_auth", VideoApi::newComment);
        m.put("POST like_dislike_auth", VideoApi::like);
        m.put("POST edit_comment_auth", VideoApi::editComment);
        m.put("POST delete_comment_auth", VideoApi::deleteComment);
        m.put("POST quiz", VideoApi::quizInfo);
        m.put("POST startquiz", VideoApi::startQuiz);
        m.put("POST singlequestion", VideoApi::saveAnswer);
        m.put("POST previoussinglequestion", VideoApi::previousQuestion);
        m.put("POST quick_submit_quiz", VideoApi::submit);
        m.put("POST result", VideoApi::result);
        m.put("POST quizvideo", VideoApi::quizVideos);
        m.put("POST useractivity", VideoApi::activity);
        m.put("POST leaderboard", VideoApi::leaderboard);
        m.put("POST getTestResultByCode", VideoApi::testByCode);
    }

    static Video video(Req r, int id) throws Fail { Video v = r.st.video(id); if (v == null) throw new Fail("Video not found"); return v; }
    static boolean canWatch(Store st, User u, Video v) { return v.preview || st.owns(u, st.courseOf(v).id); }
    static JsonObject videoItem(Store st, Video v) { return o("id", v.id, "title", v.title, "image", img("video", v.id), "courseid", st.courseOf(v).id); }

    // ---- video page and watch history ----
    static Object video(Req r) throws Fail {
        if (!r.token.isEmpty() && r.user == null) return json(401, fail("Your account is logged in on another device"));
        Store st = r.st; Video v = video(r, r.i("video_id")); Course c = st.courseOf(v);
        boolean open = canWatch(st, r.user, v);
        List<Video> sib = st.videosOf(v.subject_id); int at = sib.indexOf(v);
        List<JsonObject> related = sib.stream().filter(x -> x != v)
                .map(x -> o("id", x.id, "title", x.title, "duration", x.duration, "image", img("video", x.id))).collect(Collectors.toList());
        List<JsonObject> pdfs = open ? v.pdfs.stream().map(p -> o("id", p.id, "title", p.title, "upload_icon", img("pdficon", p.id),
                "link", baseUrl() + "files/" + p.id + ".pdf")).collect(Collectors.toList()) : List.of();
        return ok("", "data", o("id", v.id, "title", v.title, "url", open ? "https://www.youtube.com/watch?v=" + v.youtube : null,
                "video_id", open ? v.youtube : null, "image", img("video", v.id), "description", v.description, "type", 1,
                "hasQuiz", st.quiz(v.id) != null, "nextvideo_id", at + 1 < sib.size() ? sib.get(at + 1).id : null,
                "hash_id", open ? v.youtube : null, "duration", v.duration, "is_download", "0", "multiple_pdf", pdfs,
                "is_download_pdf_access", open, "quick_link", v.quick_link, "is_preview_access", open,
                "attempt", r.user == null ? 1 : st.submittedAttempts(r.user.id, v.id) + 1, "course_id", c.id, "related_video", related));
    }

    static Object watchlist(Req r) throws Fail {
        User u = r.need(); Store st = r.st; Video v = video(r, r.i("videomanagement_id"));
        if (!canWatch(st, u, v)) throw new Fail("Purchase the course to watch this video");
        LocalDate d = day(r.s("watchdate"));
        st.addWatch(u.id, v.id, st.courseOf(v).id, (d == null ? st.now().toLocalDate() : d).atTime(st.now().toLocalTime()));
        return ok("saved");
    }

    // ---- comments ----
    static Comment comment(Req r, int id) throws Fail {
        Comment c = r.st.comments.get(id);
        if (c == null || c.deleted) throw new Fail("Comment not found");
        return c;
    }
    static int replies(Store st, Comment c) { return (int) st.comments.values().stream().filter(x -> !x.deleted && x.parentId == c.id).count(); }
    static String since(Store st, LocalDateTime t) {
        long s = Math.max(0, Duration.between(t, st.now()).getSeconds());
        long[] div = {31536000, 2592000, 86400, 3600, 60}; String[] unit = {"year", "month", "day", "hour", "minute"};
        for (int i = 0; i < div.length; i++) if (s >= div[i]) { long n = s / div[i]; return n + " " + unit[i] + (n > 1 ? "s" : "") + " ago"; }
        return "just now";
    }
    static JsonObject row(Store st, Comment c, User me) {
        User a = st.users.get(c.userId);
        return o("id", c.id, "comment", c.text, "created_at", FULL.format(c.created), "like_counter", c.likes.size(),
                "dislike_counter", c.dislikes.size(), "reply_counter", replies(st, c), "is_like", me != null && c.likes.contains(me.id),
                "is_dislike", me != null && c.dislikes.contains(me.id), "since", since(st, c.created),
                "photo", AccountApi.photo(a), "name", a == null ? "User" : a.name, "user_id", c.userId, "parent_id", c.parentId);
    }
    static String text(Req r, String key) throws Fail {
        String t = r.s(key, "");
        if (t.isEmpty()) throw new Fail("Please write something first");
        if (t.split("\\s+").length > 30) throw new Fail("Comments are limited to 30 words");
        return t;
    }

    static Object comments(Req r) throws Fail {
        r.guestOk();
        Store st = r.st; Video v = video(r, r.i("video_id")); int parent = r.i("comment_id");
        if (parent != 0 && comment(r, parent).parentId != 0) throw new Fail("Comment not found");
        List<Comment> all = st.comments.values().stream().filter(c -> !c.deleted && c.videoId == v.id && c.parentId == parent)
                .sorted((a, b) -> a.created.equals(b.created) ? b.id - a.id : b.created.compareTo(a.created)).collect(Collectors.toList());
        JsonObject out = ok(all.isEmpty() ? "No comments yet" : "");
        List<Comment> rows = page(all, r.i("page"), 10, out);
        return put(out, "data", rows.stream().map(c -> row(st, c, r.user)).collect(Collectors.toList()));
    }

    static Object newComment(Req r) throws Fail {
        User u = r.need(); Store st = r.st; Video v = video(r, r.i("video_id")); String type = r.s("type", "comment");
        Comment parent = null;
        if (type.equals("reply")) {
            parent = comment(r, r.i("parent_id"));
            if (parent.parentId != 0 || parent.videoId != v.id) throw new Fail("Comment not found");
        } else if (!type.equals("comment")) throw new Fail("Invalid comment type");
        Comment c = new Comment(); c.text = text(r, "message");
        c.id = st.nextComment++; c.videoId = v.id; c.parentId = parent == null ? 0 : parent.id; c.userId = u.id; c.created = st.now();
        st.comments.put(c.id, c);
        return ok(parent == null ? "Comment posted" : "Reply posted", "main_comment_reply_counter", parent == null ? 0 : replies(st, parent), "data", row(st, c, u));
    }

    static Object like(Req r) throws Fail {
        User u = r.need(); Comment c = comment(r, r.i("comment_id")); String type = r.s("type", "");
        if (!type.equals("like") && !type.equals("dislike")) throw new Fail("Invalid type");
        Set<Integer> mine = type.equals("like") ? c.likes : c.dislikes, other = type.equals("like") ? c.dislikes : c.likes;
        boolean removed = mine.remove(u.id);
        if (!removed) { mine.add(u.id); other.remove(u.id); }
        String word = type.equals("like") ? "Like" : "Dislike";
        return ok(removed ? word + " removed" : word + "d", "counter", c.likes.size(), "dislike_counter", c.dislikes.size());
    }

    static Object editComment(Req r) throws Fail {
        User u = r.need(); Comment c = comment(r, r.i("comment_id"));
        if (c.userId != u.id) throw new Fail("You can edit only your own comments");
        c.text = text(r, "comment");
        return ok("Comment updated");
    }

    static Object deleteComment(Req r) throws Fail {
        User u = r.need(); Store st = r.st; Comment c = comment(r, r.i("comment_id"));
        if (c.userId != u.id) throw new Fail("You can delete only your own comments");
        c.deleted = true;
        if (c.parentId == 0) { for (Comment x : st.comments.values()) if (x.parentId == c.id) x.deleted = true; return ok("Comment deleted", "main_comment_reply_counter", null); }
        return ok("Reply deleted", "main_comment_reply_counter", replies(st, st.comments.get(c.parentId)));
    }

    // ---- quiz ----
    static final JsonObject ZERO = o("totalquestion", 0, "correct", 0, "incorrect", 0, "unattempt", 0, "result", "0", "result_out_of", 0);

    static Quiz quiz(Req r, User u, Video v, JsonObject extra) throws Fail {
        Quiz q = r.st.quiz(v.id);
        if (q == null) throw new Fail("No quiz for this video", extra);
        if (!canWatch(r.st, u, v)) throw new Fail("Purchase the course to take this quiz", extra);
        return q;
    }
    static JsonObject quizMeta(Quiz q) {
        return o("total_questions", q.questions.size(), "per_question", num(q.correct), "title", q.title, "description", q.description,
                "total_marks", String.valueOf(q.totalMarks()), "every_correct", num(q.correct), "every_incorrect", num(q.incorrect),
                "every_unanswered", num(q.unanswered), "total_time", String.valueOf(q.time));
    }
    static JsonObject question(Quiz q, Question x, Attempt a) {
        JsonObject o = o("id", x.id, "position", q.questions.indexOf(x) + 1, "question", x.q, "question_image", null,
                "answer", a == null ? 0 : a.answers.getOrDefault(x.id, 0), "review", a == null ? 0 : a.review.getOrDefault(x.id, 0), "correctansdes", null);
        for (int i = 0; i < 4; i++) put(o, "choice" + (i + 1), i < x.choices.size() ? x.choices.get(i) : null, "choice" + (i + 1) + "_image", null);
        return o;
    }
    static Attempt attempt(Req r, User u, int videoId) throws Fail {
        Attempt a = r.st.attempts.get(r.i("unique_id"));
        if (a == null || (u != null && a.userId != u.id) || (videoId != 0 && a.videoId != videoId)) throw new Fail("Quiz attempt not found");
        return a;
    }

    static Object quizInfo(Req r) throws Fail {
        User u = r.need(); Video v = video(r, r.i("video_id")); Quiz q = quiz(r, u, v, null);
        return ok("", "data", put(quizMeta(q), "video_id", v.id, "attempt", r.st.submittedAttempts(u.id, v.id) + 1));
    }

    static Object startQuiz(Req r) throws Fail {
        User u = r.need(); Store st = r.st; Video v = video(r, r.i("video_id")); Quiz q = quiz(r, u, v, null);
        Attempt a = st.attempts.get(r.i("unique_id"));
        if (a == null || a.userId != u.id || a.videoId != v.id || a.submitted) a = st.newAttempt(u.id, v.id, st.courseOf(v).id);
        Attempt at = a;
        return ok("", "data", put(quizMeta(q), "unique_id", a.uniqueId, "video_id", v.id, "course_id", a.courseId,
                "questions", q.questions.stream().map(x -> question(q, x, at)).collect(Collectors.toList())));
    }

    static Object saveAnswer(Req r) throws Fail {
        Attempt a = attempt(r, null, 0); Quiz q = r.st.quiz(a.videoId);
        if (a.submitted) throw new Fail("This quiz is already submitted");
        Question x = Store.find(q.questions, y -> y.id == r.i("question_id"));
        if (x == null) throw new Fail("Question not in this quiz");
        int ans = r.i("answer"), rev = r.i("review");
        if (ans < 0 || ans > 4) throw new Fail("Invalid answer");
        if (rev != 0 && rev != 100) throw new Fail("Invalid review flag");
        a.answers.put(x.id, ans); a.review.put(x.id, rev);
        return ok("saved", "data", question(q, x, a));
    }

    static Object previousQuestion(Req r) throws Fail {
        Attempt a = attempt(r, null, r.i("video_id")); Quiz q = r.st.quiz(a.videoId);
        Question x = Store.find(q.questions, y -> y.id == r.i("question_id"));
        if (x == null) throw new Fail("Question not in this quiz");
        return ok("", "data", question(q, x, a));
    }

    static int intOf(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive()) try { return (int) Double.parseDouble(e.getAsString().trim()); } catch (NumberFormatException ignored) { }
        }
        return -1;
    }

    static Object submit(Req r) throws Fail {
        if (r.user == null) throw new Fail(r.token.isEmpty() ? "Please login to continue" : "Session expired, please login again", ZERO);
        User u = r.user; Store st = r.st; Video v = st.video(r.i("video_id"));
        if (v == null) throw new Fail("Video not found", ZERO);
        Quiz q = quiz(r, u, v, ZERO);
        JsonArray arr;
        try { arr = new JsonParser().parse(r.s("json", "")).getAsJsonArray(); } catch (Exception e) { throw new Fail("Invalid answer sheet", ZERO); }
        Attempt a = st.attempts.get(r.i("unique_id"));
        if (a == null || a.userId != u.id || a.videoId != v.id) a = st.newAttempt(u.id, v.id, st.course(r.i("course_id")) != null ? r.i("course_id") : st.courseOf(v).id);
        String msg = "Quiz submitted";
        if (a.submitted) msg = "Quiz already submitted";
        else {
            for (JsonElement e : arr) {
                if (!e.isJsonObject()) continue;
                JsonObject x = e.getAsJsonObject();
                int qid = intOf(x, "question_id", "qid", "id"), pos = intOf(x, "position");
                Question qq = Store.find(q.questions, y -> y.id == qid);
                if (qq == null && pos >= 1 && pos <= q.questions.size()) qq = q.questions.get(pos - 1);
                if (qq == null) continue;
                int ans = intOf(x, "answer", "answer_id", "selected");
                a.answers.put(qq.id, ans >= 1 && ans <= 4 ? ans : 0);
                int rev = intOf(x, "review"); if (rev >= 0) a.review.put(qq.id, rev);
            }
            st.submit(a, st.now());
        }
        return ok(msg, "totalquestion", q.questions.size(), "correct", a.correct, "incorrect", a.incorrect, "unattempt", a.unattempt,
                "result", num(a.score), "result_out_of", a.total, "unique_id", a.uniqueId);
    }

    static Object result(Req r) throws Fail {
        User u = r.need(); Attempt a = attempt(r, u, r.i("video_id")); Quiz q = r.st.quiz(a.videoId);
        if (!a.submitted) throw new Fail("Quiz not submitted yet");
        JsonObject out = ok("", "score", num(a.score), "total_score", a.total, "correct", a.correct, "incorrect", a.incorrect, "unattempt", a.unattempt);
        List<Question> rows = page(q.questions, r.i("page"), 1, out); // one question a page, as the app's PaginationListener.PAGE_SIZE
        List<JsonObject> data = new ArrayList<>();
        for (Question x : rows) {
            int ua = a.answers.getOrDefault(x.id, 0);
            List<JsonObject> ch = new ArrayList<>();
            for (int i = 0; i < x.choices.size(); i++) ch.add(o("id", i + 1, "choice", x.choices.get(i)));
            data.add(o("number", q.questions.indexOf(x) + 1, "user_answer", ua, "result", ua == 0 ? "unattempted" : ua == x.answer ? "correct" : "incorrect",
                    "question", o("id", x.id, "question", x.q, "question_image", null, "correctansdes", x.why, "answer", x.answer, "choice", ch)));
        }
        return put(out, "data", data);
    }

    static Object quizVideos(Req r) throws Fail {
        User u = r.need(); Store st = r.st; Course c = st.course(r.i("class_id"));
        if (c == null) throw new Fail("Course not found", o("data", List.of()));
        if (st.enrollment(u.id, c.id) == null) throw new Fail("You have not enrolled in this course", o("data", List.of()));
        List<JsonObject> rows = st.videosOfCourse(c.id).stream().filter(v -> st.quiz(v.id) != null)
                .map(v -> put(videoItem(st, v), "attempts", st.submittedAttempts(u.id, v.id))).collect(Collectors.toList());
        if (rows.isEmpty()) throw new Fail("No quiz videos in this course", o("data", List.of()));
        return ok("", "data", rows);
    }

    // ---- activity, leaderboard ----
    static String digits(String s) {
        StringBuilder b = new StringBuilder();
        for (char ch : (s == null ? "" : s.trim()).toCharArray()) b.append(Character.isDigit(ch) ? (char) ('0' + Character.digit(ch, 10)) : ch);
        return b.toString();
    }
    /** yyyy-M-d with any digits, or null. */
    static LocalDate day(String s) {
        String[] p = digits(s).split("-");
        try { return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])); } catch (Exception e) { return null; }
    }
    /** "yyyy-MM", "yyyy-M", "MM-yyyy" or "MMM-yyyy" (English or any locale's short month); null = all time. */
    static YearMonth month(String s) {
        String t = digits(s);
        if (t.matches("\\d{4}-\\d{1,2}")) { String[] p = t.split("-"); try { return YearMonth.of(Integer.parseInt(p[0]), Integer.parseInt(p[1])); } catch (Exception e) { return null; } }
        if (t.matches("\\d{1,2}-\\d{4}")) { String[] p = t.split("-"); try { return YearMonth.of(Integer.parseInt(p[1]), Integer.parseInt(p[0])); } catch (Exception e) { return null; } }
        if (t.isEmpty()) return null;
        List<Locale> locales = new ArrayList<>(List.of(Locale.ENGLISH)); locales.addAll(Arrays.asList(Locale.getAvailableLocales()));
        for (Locale l : locales) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("MMM-yyyy", l); f.setLenient(false);
                Date d = f.parse(t); Calendar c = Calendar.getInstance(); c.setTime(d);
                if (f.format(d).equalsIgnoreCase(t)) return YearMonth.of(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
            } catch (Exception ignored) { }
        }
        return null;
    }

    static JsonObject attemptRow(Store st, Attempt a, int sr) {
        Video v = st.video(a.videoId);
        return o("sr_no", sr, "id", a.uniqueId, "unique_id", a.uniqueId, "title", st.quiz(a.videoId).title, "watch_date", a.submittedAt.toLocalDate().toString(),
                "score", num(a.score), "total_score", String.valueOf(a.total), "image", img("video", v.id), "video", List.of(videoItem(st, v)));
    }

    static Object activity(Req r) throws Fail {
        r.checkAccess();
        User u = r.need(); Store st = r.st; int type = r.i("type");
        if (type == 1 || type == 2) {
            LocalDate d = day(r.s("watchdate")); if (d == null) d = st.now().toLocalDate(); LocalDate date = d;
            List<JsonObject> rows = new ArrayList<>();
            if (type == 1) {
                Map<Integer, List<Watch>> byCourse = st.watch.stream().filter(w -> w.userId == u.id && w.date.equals(date))
                        .sorted((a, b) -> b.at.compareTo(a.at)).collect(Collectors.groupingBy(w -> w.courseId, LinkedHashMap::new, Collectors.toList()));
                for (Map.Entry<Integer, List<Watch>> e : byCourse.entrySet()) {
                    Course c = st.course(e.getKey());
                    rows.add(o("sr_no", rows.size() + 1, "id", c.id, "name", c.name, "title", c.name, "watch_date", date.toString(), "image", img("course", c.id),
                            "video", e.getValue().stream().map(w -> videoItem(st, st.video(w.videoId))).collect(Collectors.toList())));
                }
                if (rows.isEmpty()) throw new Fail("No videos watched on " + date, o("data", List.of()));
            } else {
                for (Attempt a : attempts(st, a -> a.userId == u.id && a.submittedAt.toLocalDate().equals(date))) rows.add(attemptRow(st, a, rows.size() + 1));
                if (rows.isEmpty()) throw new Fail("No quiz taken on " + date, o("data", List.of()));
            }
            return ok("", "data", rows);
        }
        if (type != 3) throw new Fail("Invalid activity type", o("data", List.of()));
        YearMonth ym = month(r.s("watchdate")); int cid = r.i("course_id");
        List<JsonObject> rows = new ArrayList<>();
        for (Attempt a : attempts(st, a -> a.userId == u.id && (cid == 0 || st.courseOf(st.video(a.videoId)).id == cid)
                && (ym == null || YearMonth.from(a.submittedAt).equals(ym)))) rows.add(attemptRow(st, a, rows.size() + 1));
        if (rows.isEmpty()) throw new Fail("No quiz data for " + (ym == null ? "this course" : MONTH.format(ym)), o("data", List.of()));
        return ok("", "data", rows);
    }

    /** Submitted attempts matching, newest first. */
    static List<Attempt> attempts(Store st, Predicate<Attempt> p) {
        return st.attempts.values().stream().filter(a -> a.submitted && p.test(a)).sorted((a, b) -> b.submittedAt.compareTo(a.submittedAt)).collect(Collectors.toList());
    }

    /** Each user's first submitted attempt per video, for the videos accepted. */
    static Collection<Attempt> firstAttempts(Store st, Predicate<Integer> videoOk) {
        Map<String, Attempt> first = new LinkedHashMap<>();
        for (Attempt a : attempts(st, a -> videoOk.test(a.videoId))) first.put(a.userId + ":" + a.videoId, a); // newest first, so the oldest wins
        return first.values();
    }

    /** Ranked rows (ties share a rank) of users' summed scores. */
    static List<JsonObject> ranking(Store st, Collection<Attempt> counted, int outOf) {
        Map<Integer, Double> sum = new LinkedHashMap<>();
        for (Attempt a : counted) sum.merge(a.userId, a.score, Double::sum);
        List<Map.Entry<Integer, Double>> es = new ArrayList<>(sum.entrySet());
        es.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < es.size(); i++) {
            int rank = i + 1; if (i > 0 && es.get(i).getValue().equals(es.get(i - 1).getValue())) rank = Integer.parseInt(rows.get(i - 1).get("rank").getAsString());
            User u = st.users.get(es.get(i).getKey());
            rows.add(o("id", u.id, "name", u.name, "rank", String.valueOf(rank), "score", num(es.get(i).getValue()), "marks", num(es.get(i).getValue()) + (outOf > 0 ? "/" + outOf : ""),
                    "rollno", u.login_id, "school", u.school == null ? "" : u.school, "city", u.city, "district", st.districtName(u.district), "image", AccountApi.photo(u)));
        }
        return rows;
    }

    static Object leaderboard(Req r) throws Fail {
        r.need(); Store st = r.st; Course c = st.course(r.i("course_id"));
        if (c == null) throw new Fail("Course not found", o("data", List.of()));
        YearMonth ym = month(r.s("ldate"));
        List<Attempt> counted = firstAttempts(st, vid -> st.courseOf(st.video(vid)).id == c.id).stream()
                .filter(a -> ym == null || YearMonth.from(a.submittedAt).equals(ym)).collect(Collectors.toList());
        List<JsonObject> rows = ranking(st, counted, 0);
        if (rows.isEmpty()) throw new Fail("No leaderboard for " + (ym == null ? "this course" : MONTH.format(ym)) + " yet", o("data", List.of()));
        return ok("", "data", rows);
    }

    static Object testByCode(Req r) throws Fail {
        r.need(); Store st = r.st; String code = r.s("test_code", "");
        if (code.isEmpty()) throw new Fail("Please enter a test code", o("data", List.of()));
        Quiz q = Store.find(st.seed.quizzes, x -> code.equalsIgnoreCase(x.code));
        if (q == null) throw new Fail("Invalid test code", o("data", List.of()));
        List<JsonObject> rows = ranking(st, firstAttempts(st, vid -> vid == q.video_id), q.totalMarks());
        if (rows.isEmpty()) throw new Fail("No results for this test yet", o("data", List.of()));
        return ok(q.title, "data", rows);
    }
}
