/*
 * Stand-in for the quiz backend (a game's server, which is not rebuilt here): a plain HTTP server on 127.0.0.1 that
 * serves every endpoint of app.api.ApiService with in-memory state, computed from the requests and from seed.json
 * (categories, levels, questions, avatars, badges, promo videos). Players are named by the Firebase ID token in the
 * Authorization header (the claims of its JWT payload). Every answer carries the status envelope that
 * StatusCheckInterceptor checks; business errors are status codes 702 (unknown player), 801 (not enough credits),
 * 803 (unknown category or level) and 804 (no more questions). start() points the app at it through the system
 * property "spektrumkviz.api.url".
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class QuizBackend {
    public static final String URL_PROPERTY = "spektrumkviz.api.url";

    static final int OK = 0;
    static final int USER_DOES_NOT_EXIST = 702;
    static final int NOT_ENOUGH_CREDITS = 801;
    static final int NOT_VALID_CATEGORY_OR_LEVEL = 803;
    static final int NOT_ENOUGH_QUESTION = 804;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final JsonObject seed;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<Integer, Quiz> quizzes = new HashMap<>();
    private final Map<Long, Duel> duels = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    private QuizBackend(HttpServer server, JsonObject seed) {
        this.server = server;
        this.seed = seed;
    }

    /** Starts a backend on a free loopback port and points the app's base URL at it. */
    public static QuizBackend start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        JsonObject seed;
        try (InputStream in = QuizBackend.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        QuizBackend backend = new QuizBackend(server, seed);
        server.createContext("/", backend::handle);
        server.start();
        System.setProperty(URL_PROPERTY, backend.baseUrl());
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** The push token the player's device registered last (null if none), for the tests to look at. */
    public synchronized String deviceToken(String email) {
        for (Player player : players.values()) {
            if (email.equals(player.email)) {
                return player.deviceToken;
            }
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }

    /** The operator publishes new terms: every player must accept them (setTermsAccepted) before playing on. */
    public synchronized void publishNewTerms() {
        for (Player p : players.values()) {
            p.needsToAcceptTerms = true;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/api/(v1/)?", "");
        try {
            if (path.startsWith("img/")) {
                image(exchange, path);
                return;
            }
            JsonObject body = null;
            try (InputStream in = exchange.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (!text.isBlank()) {
                    body = JsonParser.parseString(text).getAsJsonObject();
                }
            }
            JsonObject claims = claims(exchange.getRequestHeaders().getFirst("Authorization"));
            if (claims == null) {
                send(exchange, 401, new Json());
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            Json answer;
            synchronized (this) {
                answer = route(exchange.getRequestMethod(), path, body, claims, query);
            }
            if (answer == null) {
                send(exchange, 404, new Json());
            } else {
                send(exchange, 200, answer);
            }
        } catch (Failure failure) {
            send(exchange, 200, status(new Json(), failure.code, failure.getMessage()));
        } catch (RuntimeException e) {
            send(exchange, 500, new Json());
        }
    }

    private Json route(String method, String path, JsonObject body, JsonObject claims, Map<String, String> query) {
        String uid = claims.get("user_id").getAsString();
        boolean get = method.equals("GET");
        if (!get && path.equals("user/register")) {
            return register(uid, claims, body);
        }
        Player me = players.get(uid);
        if (me == null) {
            throw new Failure(USER_DOES_NOT_EXIST, "User does not exist");
        }
        Matcher m;
        if (get && path.equals("user")) {
            return ok().tap("user", userJson(me));
        } else if (path.equals("user/profile")) {
            if (body.has("name") && !body.get("name").isJsonNull()) {
                me.name = body.get("name").getAsString();
            }
            if (body.has("photoURL") && !body.get("photoURL").isJsonNull()) {
                me.photoUrl = body.get("photoURL").getAsString();
            }
            me.challengeable = !body.has("challengeable") || body.get("challengeable").getAsBoolean();
            return ok();
        } else if (path.equals("user/terms/accept")) {
            me.needsToAcceptTerms = false;
            return ok();
        } else if (path.equals("user/register-token")) {
            me.deviceToken = body != null && body.has("token") && !body.get("token").isJsonNull()
                    ? body.get("token").getAsString() : null;
            return ok();
        } else if (path.equals("user/delete")) {
            deletePlayer(me);
            return ok();
        } else if (get && path.equals("dashboard")) {
            return dashboard(me);
        } else if (path.equals("quiz/incorrect-answers")) {
            return incorrectAnswers(me);
        } else if (path.equals("quiz/start")) {
            return startQuiz(me, body.get("categoryId").getAsInt(), body.get("levelId").getAsInt());
        } else if (path.equals("challenge/start")) {
            return startDuel(me, body);
        } else if (path.equals("quiz/finish")) {
            return finishQuiz(me, body);
        } else if (get && path.equals("promo-video")) {
            return promoVideo(me);
        } else if (path.equals("promo-video/seen")) {
            return videoSeen(me, body.get("videoId").getAsString(), body.get("promoWatchedForCredits").getAsBoolean());
        } else if (get && path.equals("badges")) {
            return ok().tap("badgesList", badges(me, seed.getAsJsonArray("badges")));
        } else if (get && path.equals("avatars")) {
            List<Object> urls = new ArrayList<>();
            for (JsonElement avatar : seed.getAsJsonArray("avatars")) {
                urls.add(absolute(avatar.getAsString()));
            }
            return ok().tap("userPhotoUrl", me.photoUrl).tap("socialPhotoUrl", me.socialPhotoUrl)
                    .tap("availableAvatarsUrl", urls);
        } else if (get && path.equals("challenges")) {
            return challenges(me);
        } else if ((m = Pattern.compile("challenges/(\\d+)(/reject)?").matcher(path)).matches()) {
            Duel duel = duel(me, Long.parseLong(m.group(1)));
            if (m.group(2) != null) {
                rejectDuel(me, duel);
            }
            return duelDetails(me, duel);
        } else if (get && path.equals("friends")) {
            List<Object> friends = new ArrayList<>();
            for (Player friend : friendsOf(me)) {
                friends.add(new Json().tap("challengeable", friend.challengeable).tap("name", friend.name)
                        .tap("photoUrl", photo(friend)).tap("points", friend.points).tap("userId", friend.id));
            }
            return ok().tap("friends", friends);
        } else if ((m = Pattern.compile("users/(-?\\d+)/profile").matcher(path)).matches()) {
            return ok().tap("profile", profile(me, player(Integer.parseInt(m.group(1)))));
        } else if ((m = Pattern.compile("friends/(-?\\d+)/(request|accept|reject|delete)").matcher(path)).matches()) {
            friendship(me, player(Integer.parseInt(m.group(1))), m.group(2), query.get("notificationId"));
            return ok();
        } else if (path.equals("friends/add")) {
            addFriend(me, body.get("playerCode").getAsString());
            return ok();
        } else if (path.equals("leaderboard") || path.equals("leaderboard/monthly")) {
            return leaderboard(me, body, path.endsWith("monthly"));
        } else if (get && path.equals("notifications")) {
            List<Object> list = new ArrayList<>();
            for (Notice notice : me.notices) {
                list.add(notice.json());
            }
            return ok().tap("notifications", list);
        } else if (get && path.equals("notifications/unseen-count")) {
            return ok().tap("numberOfUnseenNotification", unseen(me));
        } else if (path.equals("notifications/seen")) {
            Set<Integer> seen = new HashSet<>();
            for (JsonElement id : body.getAsJsonArray("notificationIds")) {
                seen.add(id.getAsInt());
            }
            for (Notice notice : me.notices) {
                notice.seen |= seen.contains(notice.id);
            }
            return ok();
        } else if (path.equals("notifications/delete")) {
            int id = Integer.parseInt(body.get("id").getAsString());
            me.notices.removeIf(n -> n.id == id && !n.unDeletable);
            return ok();
        } else if (path.equals("notifications/delete-all")) {
            me.notices.removeIf(n -> !n.unDeletable);
            return ok();
        }
        return null;
    }

    // ---------------------------------------------------------------- players

    /** Registering is idempotent; a new player gets the starting credits (the terms were accepted on the form). */
    private Json register(String uid, JsonObject claims, JsonObject body) {
        Player me = players.get(uid);
        if (me == null) {
            me = new Player();
            me.id = ids.incrementAndGet();
            me.uid = uid;
            me.email = string(claims, "email");
            String name = body == null ? null : string(body, "name");
            String other = body == null ? null : string(body, "email");
            me.name = name != null && !name.isEmpty() && !name.contains("@") ? name
                    : other != null && !other.isEmpty() && !other.contains("@") ? other : string(claims, "name");
            if (me.name == null || me.name.isEmpty()) {
                me.name = me.email != null ? me.email.replaceAll("@.*", "") : "Játékos " + me.id;
            }
            if (me.email == null) {
                me.email = uid + "@" + claims.getAsJsonObject("firebase").get("sign_in_provider").getAsString();
            }
            me.socialPhotoUrl = string(claims, "picture");
            me.playerCode = "P" + me.id;
            me.creditsEarned = seed.get("startCredits").getAsInt();
            players.put(uid, me);
        }
        return ok();
    }

    private void deletePlayer(Player me) {
        players.remove(me.uid);
        for (Player other : players.values()) {
            other.friends.remove(me.id);
            other.requestsFrom.remove(me.id);
            other.notices.removeIf(n -> n.requesterPlayerUserId != null && n.requesterPlayerUserId == me.id);
        }
        duels.values().removeIf(d -> d.challenger == me.id || d.challenged == me.id);
    }

    private Player player(int id) {
        for (Player p : players.values()) {
            if (p.id == id) {
                return p;
            }
        }
        throw new Failure(USER_DOES_NOT_EXIST, "User does not exist");
    }

    private Json userJson(Player me) {
        int[] ladder = ladder();
        int next = me.level + 1 < ladder.length ? ladder[me.level + 1] : ladder[ladder.length - 1];
        return new Json().tap("email", me.email).tap("name", me.name).tap("creditsEarned", me.creditsEarned)
                .tap("creditsSpent", me.creditsSpent).tap("quizCount", me.quizCount)
                .tap("totalAnsweredQuestion", me.answered).tap("totalCorrectAnswers", me.correct)
                .tap("totalIncorrectAnswers", me.answered - me.correct).tap("challengeQuizCount", me.duelCount)
                .tap("photoURL", photo(me))
                .tap("toReachNextLevel", new Json().tap("userId", me.email).tap("points", Math.max(0, next - me.points))
                        .tap("goldenTime", 0.0).tap("silverTime", 0.0).tap("bronzeTime", 0.0))
                .tap("playerProgressStatus", new Json().tap("userId", me.email).tap("level", me.level)
                        .tap("points", me.points).tap("goldenTime", me.goldenTime).tap("silverTime", me.silverTime)
                        .tap("bronzeTime", me.bronzeTime))
                .tap("playerCode", me.playerCode).tap("numberOfUnseenNotifications", unseen(me))
                .tap("timeSpentWithChallengesInSec", me.duelTime).tap("challengeable", me.challengeable)
                .tap("needsToAcceptTerms", me.needsToAcceptTerms);
    }

    private Json dashboard(Player me) {
        List<Object> categories = new ArrayList<>();
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject();
            int categoryId = category.get("id").getAsInt();
            List<Object> levels = new ArrayList<>();
            for (JsonElement l : category.getAsJsonArray("levels")) {
                JsonObject level = l.getAsJsonObject();
                int levelId = level.get("id").getAsInt();
                int[] stats = me.levelStats.getOrDefault(levelId, new int[2]);
                levels.add(new Json().tap("id", levelId).tap("categoryId", categoryId)
                        .tap("name", level.get("name").getAsString()).tap("icon", absolute("img/level_" + levelId + ".png"))
                        .tap("quizCount", stats[0]).tap("questionsLeft", unseenQuestions(me, level).size())
                        .tap("points", stats[1]));
            }
            categories.add(new Json().tap("id", categoryId).tap("orderRank", category.get("orderRank").getAsInt())
                    .tap("name", category.get("name").getAsString())
                    .tap("background", absolute("img/category_" + categoryId + "_background.png"))
                    .tap("icon", absolute("img/category_" + categoryId + ".png"))
                    .tap("isDefault", category.get("isDefault").getAsBoolean())
                    .tap("levelSelectBackground", absolute("img/category_" + categoryId + "_levels.png"))
                    .tap("levels", levels));
        }
        List<Object> ladder = new ArrayList<>();
        int[] required = ladder();
        for (int i = 0; i < required.length; i++) {
            ladder.add(new Json().tap("level", i).tap("reached", me.points >= required[i]).tap("requiredPoints", required[i]));
        }
        return ok().tap("user", userJson(me)).tap("categories", categories).tap("levels", ladder);
    }

    // ---------------------------------------------------------------- quizzes

    private Json startQuiz(Player me, int categoryId, int levelId) {
        JsonObject level = level(categoryId, levelId);
        if (level == null) {
            throw new Failure(NOT_VALID_CATEGORY_OR_LEVEL, "Not valid category or level");
        }
        List<JsonObject> fresh = unseenQuestions(me, level);
        int count = seed.get("questionsPerQuiz").getAsInt();
        if (fresh.isEmpty()) {
            throw new Failure(NOT_ENOUGH_QUESTION, "Not enough question");
        }
        Quiz quiz = new Quiz(ids.incrementAndGet(), me.id, levelId, null, fresh.subList(0, Math.min(count, fresh.size())));
        quizzes.put(quiz.id, quiz);
        int number = me.levelStats.getOrDefault(levelId, new int[2])[0] + 1;
        return quizJson(quiz, number);
    }

    /** A new duel against a challengeable player, or the challenged side of an existing one with the same questions. */
    private Json startDuel(Player me, JsonObject body) {
        Duel duel;
        if (body.has("challengeId") && !body.get("challengeId").isJsonNull()) {
            duel = duel(me, body.get("challengeId").getAsLong());
            if (duel.challenged != me.id || duel.rejected || duel.results.containsKey(me.id) || expired(duel)) {
                throw new Failure(NOT_VALID_CATEGORY_OR_LEVEL, "The duel can't be played");
            }
        } else {
            Player opponent = player(body.get("challengedPlayerId").getAsInt());
            if (opponent == me || !opponent.challengeable) {
                throw new Failure(NOT_VALID_CATEGORY_OR_LEVEL, "The player can't be challenged");
            }
            List<JsonObject> pool = new ArrayList<>();
            for (JsonElement c : seed.getAsJsonArray("categories")) {
                for (JsonElement l : c.getAsJsonObject().getAsJsonArray("levels")) {
                    for (JsonElement q : l.getAsJsonObject().getAsJsonArray("questions")) {
                        pool.add(q.getAsJsonObject());
                    }
                }
            }
            Collections.shuffle(pool);
            duel = new Duel(ids.incrementAndGet(), me.id, opponent.id,
                    pool.subList(0, Math.min(seed.get("questionsPerQuiz").getAsInt(), pool.size())));
            duels.put(duel.id, duel);
        }
        Quiz quiz = new Quiz(ids.incrementAndGet(), me.id, 0, duel.id, duel.questions);
        quizzes.put(quiz.id, quiz);
        return quizJson(quiz, 1);
    }

    private Json quizJson(Quiz quiz, int number) {
        List<Object> questions = new ArrayList<>();
        for (JsonObject q : quiz.questions) {
            List<Object> answers = new ArrayList<>();
            JsonArray given = q.getAsJsonArray("answers");
            int id = q.get("id").getAsInt();
            for (int i = 0; i < given.size(); i++) {
                int index = given.size() == 4 ? (i + id) % 4 : i;
                answers.add(new Json().tap("answerId", id * 10 + index).tap("answer", given.get(index).getAsString())
                        .tap("correct", index == 0));
            }
            questions.add(new Json().tap("quizQuestionId", id).tap("question", q.get("question").getAsString())
                    .tap("answers", answers));
        }
        return ok().tap("quizId", quiz.id).tap("challengeId", quiz.duelId)
                .tap("quizNumberFromTheSelectedCategoryAndLevel", number).tap("questions", questions);
    }

    /**
     * Scores the answers (a multiple-choice answer by its id, a written one without accents, case and punctuation),
     * once per quiz: a repeated upload of the same quiz answers as the first did.
     */
    private Json finishQuiz(Player me, JsonObject body) {
        Quiz quiz = quizzes.get(body.get("quizId").getAsInt());
        if (quiz == null || quiz.playerId != me.id) {
            throw new Failure(NOT_VALID_CATEGORY_OR_LEVEL, "Unknown quiz");
        }
        if (quiz.finished) {
            return quiz.result;
        }
        int help = body.has("creditsUsedForHelp") ? body.get("creditsUsedForHelp").getAsInt() : 0;
        if (help > me.creditsEarned - me.creditsSpent) {
            throw new Failure(NOT_ENOUGH_CREDITS, "Not enough credits");
        }
        Map<Integer, JsonObject> byId = new HashMap<>();
        for (JsonObject q : quiz.questions) {
            byId.put(q.get("id").getAsInt(), q);
        }
        int correct = 0;
        int points = 0;
        double duration = 0;
        for (JsonElement a : body.getAsJsonArray("answers")) {
            JsonObject answer = a.getAsJsonObject();
            JsonObject question = byId.get(answer.get("quizQuestionId").getAsInt());
            if (question == null) {
                continue;
            }
            double time = answer.has("timeToSolve") ? answer.get("timeToSolve").getAsDouble() : 20;
            duration += time;
            JsonArray given = question.getAsJsonArray("answers");
            boolean right = given.size() == 4
                    ? answer.has("answerId") && answer.get("answerId").getAsInt() == question.get("id").getAsInt() * 10
                    : answer.has("writtenAnswer") && normalize(answer.get("writtenAnswer").getAsString())
                            .equals(normalize(given.get(0).getAsString()));
            me.seenQuestions.add(question.get("id").getAsInt());
            me.answered++;
            if (right) {
                correct++;
                points += 10 + (int) Math.max(0, (20 - time) / 2);
            } else {
                me.incorrect.add(new Json().tap("id", me.incorrect.size() + 1).tap("question", question.get("question").getAsString())
                        .tap("correctAnswer", given.get(0).getAsString()).tap("categoryName", categoryName(quiz.levelId))
                        .tap("levelName", levelName(quiz.levelId)).tap("questionIndex", quiz.questions.indexOf(question))
                        .tap("quizIndex", me.levelStats.getOrDefault(quiz.levelId, new int[2])[0]));
            }
        }
        me.correct += correct;
        me.creditsSpent += help;
        me.quizCount++;
        me.points += points;
        me.monthlyPoints += points;
        me.playTime += duration;
        double share = quiz.questions.isEmpty() ? 0 : correct / (double) quiz.questions.size();
        if (share >= 1) {
            me.goldenTime += duration;
        } else if (share >= 2 / 3.0) {
            me.silverTime += duration;
        } else if (share >= 1 / 3.0) {
            me.bronzeTime += duration;
        }
        if (quiz.duelId == null) {
            int[] stats = me.levelStats.computeIfAbsent(quiz.levelId, k -> new int[2]);
            stats[0]++;
            stats[1] += points;
        } else {
            finishDuel(me, duels.get(quiz.duelId), correct, points, duration);
        }
        if (points > 0) {
            notify(me, "POINTS_NOTIFICATION", "pointsearned", points + " pontot szereztél!", "Kvíz eredménye", null, false, null);
        }
        int[] required = ladder();
        int level = me.level;
        while (level + 1 < required.length && me.points >= required[level + 1]) {
            level++;
        }
        if (level > me.level) {
            me.level = level;
            notify(me, "LEVELUP_NOTIFICATION", "lvlup", "Szintet léptél: " + level + ". szint!", "Gratulálunk!", null, false, null);
        }
        awardBadges(me, seed.getAsJsonArray("badges"));
        Json result = ok();
        JsonObject video = unseenVideo(me);
        result.tap("accountId", video == null ? null : video.get("accountId").getAsString())
                .tap("playBackServicePolicyKey", video == null ? null : video.get("playBackServicePolicyKey").getAsString())
                .tap("videoId", video == null ? null : video.get("videoId").getAsString());
        quiz.finished = true;
        quiz.result = result;
        return result;
    }

    /** Wrong answers cost credits to see. */
    private Json incorrectAnswers(Player me) {
        int cost = seed.get("incorrectAnswersCost").getAsInt();
        if (me.creditsEarned - me.creditsSpent < cost) {
            throw new Failure(NOT_ENOUGH_CREDITS, "Not enough credits");
        }
        me.creditsSpent += cost;
        List<Object> list = new ArrayList<>();
        me.incorrect.forEach(list::add);
        return ok().tap("incorrectAnswers", list);
    }

    // ---------------------------------------------------------------- credits and videos

    private Json promoVideo(Player me) {
        JsonObject video = unseenVideo(me);
        if (video == null) {
            video = seed.getAsJsonArray("promoVideos").get(0).getAsJsonObject();
        }
        return ok().tap("accountId", video.get("accountId").getAsString())
                .tap("playBackServicePolicyKey", video.get("playBackServicePolicyKey").getAsString())
                .tap("videoId", video.get("videoId").getAsString());
    }

    private Json videoSeen(Player me, String videoId, boolean forCredits) {
        me.seenVideos.add(videoId);
        if (forCredits) {
            int credits = seed.get("creditsPerPromoVideo").getAsInt();
            me.creditsEarned += credits;
            notify(me, "CREDITS_NOTIFICATION", "creditsearned", credits + " kreditet kaptál!", "Promóciós videó", null, false, null);
        }
        return ok();
    }

    private JsonObject unseenVideo(Player me) {
        for (JsonElement v : seed.getAsJsonArray("promoVideos")) {
            if (!me.seenVideos.contains(v.getAsJsonObject().get("videoId").getAsString())) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- badges

    private List<Object> badges(Player me, JsonArray definitions) {
        List<Object> list = new ArrayList<>();
        for (JsonElement d : definitions) {
            JsonObject badge = d.getAsJsonObject();
            List<Object> children = badge.has("children") ? badges(me, badge.getAsJsonArray("children")) : new ArrayList<>();
            list.add(new Json().tap("id", badge.get("id").getAsInt()).tap("name", badge.get("name").getAsString())
                    .tap("description", badge.get("description").getAsString()).tap("icon", absolute("img/badge_" + badge.get("icon").getAsString() + ".png"))
                    .tap("childBadges", children).tap("earned", me.badges.contains(badge.get("id").getAsInt()))
                    .tap("level", 0).tap("canBeOpen", children.size() > 0));
        }
        return list;
    }

    private void awardBadges(Player me, JsonArray definitions) {
        for (JsonElement d : definitions) {
            JsonObject badge = d.getAsJsonObject();
            int id = badge.get("id").getAsInt();
            if (badge.has("stat") && !me.badges.contains(id) && stat(me, badge.get("stat").getAsString()) >= badge.get("min").getAsInt()) {
                me.badges.add(id);
                notify(me, "BADGE_NOTIFICATION", badge.get("icon").getAsString(), "Új jelvény: " + badge.get("name").getAsString(),
                        badge.get("description").getAsString(), null, false, null);
            }
            if (badge.has("children")) {
                awardBadges(me, badge.getAsJsonArray("children"));
            }
        }
        for (JsonElement d : definitions) {
            JsonObject badge = d.getAsJsonObject();
            if (!badge.has("stat") && badge.has("children")) {
                boolean any = false;
                for (JsonElement c : badge.getAsJsonArray("children")) {
                    any |= me.badges.contains(c.getAsJsonObject().get("id").getAsInt());
                }
                if (any) {
                    me.badges.add(badge.get("id").getAsInt());
                }
            }
        }
    }

    private static int stat(Player me, String name) {
        switch (name) {
            case "quizCount": return me.quizCount;
            case "totalCorrectAnswers": return me.correct;
            case "challengeQuizCount": return me.duelCount;
            default: return 0;
        }
    }

    // ---------------------------------------------------------------- duels

    private Duel duel(Player me, long id) {
        Duel duel = duels.get(id);
        if (duel == null || (duel.challenger != me.id && duel.challenged != me.id)) {
            throw new Failure(NOT_VALID_CATEGORY_OR_LEVEL, "Unknown duel");
        }
        return duel;
    }

    private void finishDuel(Player me, Duel duel, int correct, int points, double duration) {
        duel.results.put(me.id, new double[]{correct, points, duration});
        me.duelCount++;
        me.duelTime += duration;
        duel.playedAt = System.currentTimeMillis();
        if (me.id == duel.challenger) {
            duel.deadline = System.currentTimeMillis() + seed.get("challengeHours").getAsLong() * 3600_000L;
            notify(player(duel.challenged), "CHALLENGE_NOTIFICATION", "challenge", me.name + " párbajra hívott!",
                    "Új kihívás", null, false, duel.id);
        } else {
            notify(player(duel.challenger), "CHALLENGED_COMPLETED_THE_QUIZ", "challenge_completed",
                    me.name + " lejátszotta a párbajt.", "Párbaj vége", null, false, duel.id);
        }
    }

    private void rejectDuel(Player me, Duel duel) {
        if (duel.challenged == me.id && !duel.results.containsKey(me.id) && !duel.rejected) {
            duel.rejected = true;
            duel.playedAt = System.currentTimeMillis();
            notify(player(duel.challenger), "CHALLENGE_REJECTED_NOTIFICATION", "challenge_rejected",
                    me.name + " elutasította a párbajt.", "Párbaj", null, false, duel.id);
        }
    }

    private boolean expired(Duel duel) {
        return duel.deadline > 0 && !duel.rejected && duel.results.size() < 2 && System.currentTimeMillis() > duel.deadline;
    }

    /** The duel's state as this player sees it. */
    private String state(Player me, Duel duel) {
        boolean mine = duel.challenger == me.id;
        if (duel.rejected) {
            return mine ? "DUEL_REJECTED_BY_FRIEND" : "DUEL_REJECTED_BY_ME";
        }
        if (expired(duel)) {
            return mine ? "DUEL_WAS_MISSED_BY_FRIEND" : "DUEL_WAS_MISSED_BY_ME";
        }
        if (duel.results.size() < 2) {
            return mine ? "DUEL_NO_ACTION_BY_FRIEND" : "DUEL_NO_ACTION_BY_ME";
        }
        int outcome = outcome(duel, me.id);
        return outcome > 0 ? "DUEL_RESULT_WON" : outcome < 0 ? "DUEL_RESULT_LOST" : "DUEL_RESULT_DRAW";
    }

    /** More correct answers win; with as many, more points; with as many again, it is a draw. */
    private static int outcome(Duel duel, int playerId) {
        double[] mine = duel.results.get(playerId);
        double[] theirs = duel.results.get(duel.challenger == playerId ? duel.challenged : duel.challenger);
        int byCorrect = Double.compare(mine[0], theirs[0]);
        return byCorrect != 0 ? byCorrect : Double.compare(mine[1], theirs[1]);
    }

    private boolean open(Duel duel) {
        return !duel.rejected && !expired(duel) && duel.results.size() < 2;
    }

    private List<Duel> duelsOf(Player me, Player with) {
        List<Duel> list = new ArrayList<>();
        for (Duel duel : duels.values()) {
            boolean involved = duel.challenger == me.id || duel.challenged == me.id;
            boolean visible = duel.challenger == me.id || duel.results.containsKey(duel.challenger);
            if (involved && visible && (with == null || duel.challenger == with.id || duel.challenged == with.id)) {
                list.add(duel);
            }
        }
        Collections.reverse(list);
        return list;
    }

    private Json challengeJson(Player me, Duel duel) {
        Player other = player(duel.challenger == me.id ? duel.challenged : duel.challenger);
        long now = System.currentTimeMillis();
        return new Json().tap("challengeId", duel.id).tap("name", other.name).tap("status", state(me, duel))
                .tap("elapsedTimeInSec", (int) ((now - (duel.playedAt > 0 ? duel.playedAt : duel.created)) / 1000))
                .tap("remainingTimeInSec", (int) Math.max(0, ((duel.deadline > 0 ? duel.deadline
                        : now + seed.get("challengeHours").getAsLong() * 3600_000L) - now) / 1000));
    }

    private int[] tally(Player me, Player with) {
        int[] tally = new int[2];
        for (Duel duel : duelsOf(me, with)) {
            if (duel.results.size() == 2) {
                int outcome = outcome(duel, me.id);
                if (outcome > 0) {
                    tally[0]++;
                } else if (outcome < 0) {
                    tally[1]++;
                }
            }
        }
        return tally;
    }

    private Json challenges(Player me) {
        List<Object> active = new ArrayList<>();
        Map<Integer, Integer> games = new LinkedHashMap<>();
        for (Duel duel : duelsOf(me, null)) {
            active.add(challengeJson(me, duel));
            games.merge(duel.challenger == me.id ? duel.challenged : duel.challenger, 1, Integer::sum);
        }
        List<Integer> byGames = new ArrayList<>(games.keySet());
        byGames.sort((a, b) -> games.get(b) - games.get(a));
        List<Object> all = new ArrayList<>();
        List<Object> top = new ArrayList<>();
        for (int id : byGames) {
            Player other = player(id);
            int[] tally = tally(me, other);
            Json opponent = new Json().tap("id", id).tap("name", other.name).tap("countOfWins", tally[0])
                    .tap("countOfLosses", tally[1]);
            all.add(opponent);
            if (top.size() < 3) {
                top.add(opponent);
            }
        }
        return ok().tap("activeChallenges", active).tap("topOpponents", top).tap("allOpponents", all);
    }

    private Json duelDetails(Player me, Duel duel) {
        Player other = player(duel.challenger == me.id ? duel.challenged : duel.challenger);
        Json challenge = challengeJson(me, duel);
        double[] mine = duel.results.getOrDefault(me.id, new double[3]);
        double[] theirs = duel.results.getOrDefault(other.id, new double[3]);
        int[] tally = tally(me, other);
        return ok().tap("challengeId", duel.id).tap("challengeStatus", state(me, duel)).tap("countOfLosses", tally[1])
                .tap("countOfWins", tally[0]).tap("elapsedTimeInSec", challenge.get("elapsedTimeInSec"))
                .tap("remainingTimeInSec", challenge.get("remainingTimeInSec"))
                .tap("myCorrectUserAnswerCount", (int) mine[0]).tap("myName", me.name).tap("myPhotoUrl", photo(me))
                .tap("myPoints", (int) mine[1]).tap("partnerId", other.id).tap("partnerCorrectUserAnswerCount", (int) theirs[0])
                .tap("partnerName", other.name).tap("partnerPhotoUrl", photo(other)).tap("partnerPoints", (int) theirs[1])
                .tap("partnerChallengeable", other.challengeable).tap("friend", me.friends.contains(other.id));
    }

    // ---------------------------------------------------------------- friends

    private List<Player> friendsOf(Player me) {
        List<Player> list = new ArrayList<>();
        for (Player p : players.values()) {
            if (me.friends.contains(p.id)) {
                list.add(p);
            }
        }
        return list;
    }

    private Json profile(Player me, Player other) {
        List<Object> active = new ArrayList<>();
        List<Object> closed = new ArrayList<>();
        for (Duel duel : duelsOf(me, other)) {
            (open(duel) ? active : closed).add(challengeJson(me, duel));
        }
        int[] tally = tally(me, other);
        String request = other.requestsFrom.contains(me.id) || me.requestsFrom.contains(other.id) ? "PENDING"
                : me.friends.contains(other.id) ? "ACCEPTED" : null;
        return new Json().tap("userId", other.id).tap("name", other.name).tap("photoUrl", photo(other))
                .tap("level", other.level).tap("points", other.points).tap("challengeable", other.challengeable)
                .tap("countOfWins", tally[0]).tap("countOfLosses", tally[1]).tap("activeChallenges", active)
                .tap("closedChallenges", closed).tap("friend", me.friends.contains(other.id))
                .tap("friendRequestStatus", request).tap("friendRequestSentByMe", other.requestsFrom.contains(me.id));
    }

    private void friendship(Player me, Player other, String action, String notificationId) {
        switch (action) {
            case "request":
                if (other != me && !me.friends.contains(other.id) && other.requestsFrom.add(me.id)) {
                    notify(other, "FRIEND_REQUEST_NOTIFICATION", "friendrequest", me.name + " barátnak jelölt.",
                            "Barátkérés", me.id, true, null);
                }
                break;
            case "accept":
            case "reject":
                if (me.requestsFrom.remove(other.id)) {
                    boolean accept = action.equals("accept");
                    if (accept) {
                        befriend(me, other);
                    }
                    notify(other, accept ? "FRIEND_REQUEST_ACCEPTED_NOTIFICATION" : "FRIEND_REQUEST_NOTIFICATION",
                            accept ? "friendrequestaccepted" : "friendrequestrejected",
                            me.name + (accept ? " elfogadta a barátkérésedet." : " elutasította a barátkérésedet."),
                            "Barátkérés", me.id, false, null);
                }
                for (Notice notice : me.notices) {
                    if (String.valueOf(notice.id).equals(notificationId)
                            || (notice.requesterPlayerUserId != null && notice.requesterPlayerUserId == other.id && notice.unDeletable)) {
                        notice.unDeletable = false;
                        notice.seen = true;
                    }
                }
                break;
            default:
                me.friends.remove(other.id);
                other.friends.remove(me.id);
        }
    }

    /** An invitation's player code makes the two players friends at once; one's own code and old friends change nothing. */
    private void addFriend(Player me, String playerCode) {
        for (Player other : players.values()) {
            if (other.playerCode.equals(playerCode) && other != me && !me.friends.contains(other.id)) {
                befriend(me, other);
                notify(other, "FRIEND_REQUEST_ACCEPTED_NOTIFICATION", "friendrequestaccepted",
                        me.name + " elfogadta a meghívásodat.", "Barátok lettetek", me.id, false, null);
            }
        }
    }

    private static void befriend(Player a, Player b) {
        a.friends.add(b.id);
        b.friends.add(a.id);
        a.requestsFrom.remove(b.id);
        b.requestsFrom.remove(a.id);
    }

    // ---------------------------------------------------------------- leaderboard

    /**
     * Players ranked by points (or this month's points); a page around the caller, or before or after an element.
     * Positions count from 0 (the app shows position + 1).
     */
    private Json leaderboard(Player me, JsonObject body, boolean monthly) {
        List<Player> ranked = new ArrayList<>(players.values());
        ranked.sort((a, b) -> monthly ? b.monthlyPoints - a.monthlyPoints : b.points - a.points);
        int size = body.get("numberOfElements").getAsInt();
        int yourPosition = ranked.indexOf(me);
        int from;
        int to;
        JsonElement paging = body.get("pagening");
        if (paging == null || paging.isJsonNull()) {
            from = Math.max(0, yourPosition - size / 2);
            to = Math.min(ranked.size(), from + size);
        } else if (paging.getAsJsonObject().get("forward").getAsBoolean()) {
            from = Math.min(ranked.size(), paging.getAsJsonObject().get("fromElement").getAsInt() + 1);
            to = Math.min(ranked.size(), from + size);
        } else {
            to = Math.max(0, paging.getAsJsonObject().get("fromElement").getAsInt());
            from = Math.max(0, to - size);
        }
        List<Object> users = new ArrayList<>();
        List<Object> top = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            if (i < 3 || (i >= from && i < to)) {
                Player p = ranked.get(i);
                Json row = new Json().tap("name", p.name).tap("photoUrl", photo(p))
                        .tap("points", monthly ? p.monthlyPoints : p.points).tap("position", i)
                        .tap("playTime", p.playTime).tap("friend", me.friends.contains(p.id))
                        .tap("challengeable", p.challengeable && p != me).tap("userId", p.id)
                        .tap("playedChallengeWith", !duelsOf(me, p).isEmpty() && p != me);
                if (i < 3) {
                    top.add(row);
                }
                if (i >= from && i < to) {
                    users.add(row);
                }
            }
        }
        return ok().tap("topUsers", top).tap("users", users).tap("usersCount", ranked.size()).tap("yourPosition", yourPosition);
    }

    // ---------------------------------------------------------------- notifications

    private void notify(Player to, String type, String icon, String message, String subtitle, Integer requester,
                        boolean unDeletable, Long duelId) {
        Notice notice = new Notice();
        notice.id = ids.incrementAndGet();
        notice.type = type;
        notice.icon = icon;
        notice.message = message;
        notice.subtitle = subtitle;
        notice.requesterPlayerUserId = requester;
        notice.unDeletable = unDeletable;
        notice.challengeId = duelId;
        notice.date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
        to.notices.add(0, notice);
    }

    /** Every unseen notification counts, undeletable ones too (NotificationProxy takes those off). */
    private static int unseen(Player me) {
        int count = 0;
        for (Notice notice : me.notices) {
            if (!notice.seen) {
                count++;
            }
        }
        return count;
    }

    // ---------------------------------------------------------------- seed helpers

    private JsonObject level(int categoryId, int levelId) {
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").getAsInt() == categoryId) {
                for (JsonElement l : c.getAsJsonObject().getAsJsonArray("levels")) {
                    if (l.getAsJsonObject().get("id").getAsInt() == levelId) {
                        return l.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private String categoryName(int levelId) {
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            if (level(c.getAsJsonObject().get("id").getAsInt(), levelId) != null) {
                return c.getAsJsonObject().get("name").getAsString();
            }
        }
        return "Párbaj";
    }

    private String levelName(int levelId) {
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            JsonObject level = level(c.getAsJsonObject().get("id").getAsInt(), levelId);
            if (level != null) {
                return level.get("name").getAsString();
            }
        }
        return null;
    }

    private List<JsonObject> unseenQuestions(Player me, JsonObject level) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement q : level.getAsJsonArray("questions")) {
            if (!me.seenQuestions.contains(q.getAsJsonObject().get("id").getAsInt())) {
                list.add(q.getAsJsonObject());
            }
        }
        return list;
    }

    private int[] ladder() {
        JsonArray levels = seed.getAsJsonArray("userLevels");
        int[] required = new int[levels.size()];
        for (int i = 0; i < required.length; i++) {
            required[i] = levels.get(i).getAsInt();
        }
        return required;
    }

    private String photo(Player p) {
        return p.photoUrl != null ? p.photoUrl : absolute("img/avatar_default.png");
    }

    private String absolute(String relative) {
        return baseUrl() + relative;
    }

    static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT)
                .replaceAll("[^a-z0-9]", "");
    }

    // ---------------------------------------------------------------- plumbing

    private static JsonObject claims(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String[] parts = authorization.substring("Bearer ".length()).split("\\.");
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.has("user_id") ? claims : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static Json ok() {
        return status(new Json(), OK, "");
    }

    private static Json status(Json object, int code, String message) {
        object.put("status", new Json().tap("code", code).tap("statusMessage", message));
        return object;
    }

    private static void send(HttpExchange exchange, int code, Json body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Placeholder art for the image URLs the answers name: a solid square whose colour comes from its name. */
    private static void image(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int colour = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = exchange.getResponseBody()) {
            bytes.writeTo(out);
        }
    }

    /** A JSON object built by chained puts. */
    static class Json extends LinkedHashMap<String, Object> {
        Json tap(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Player {
        int id;
        String uid;
        String email;
        String name;
        String photoUrl;
        String socialPhotoUrl;
        String playerCode;
        String deviceToken;
        int creditsEarned;
        int creditsSpent;
        int quizCount;
        int answered;
        int correct;
        int duelCount;
        int points;
        int monthlyPoints;
        int level;
        double goldenTime;
        double silverTime;
        double bronzeTime;
        double duelTime;
        double playTime;
        boolean challengeable = true;
        boolean needsToAcceptTerms;
        final Set<Integer> seenQuestions = new HashSet<>();
        final Map<Integer, int[]> levelStats = new HashMap<>();
        final List<Json> incorrect = new ArrayList<>();
        final Set<String> seenVideos = new HashSet<>();
        final Set<Integer> badges = new HashSet<>();
        final Set<Integer> friends = new HashSet<>();
        final Set<Integer> requestsFrom = new HashSet<>();
        final List<Notice> notices = new ArrayList<>();
    }

    static final class Quiz {
        final int id;
        final int playerId;
        final int levelId;
        final Long duelId;
        final List<JsonObject> questions;
        boolean finished;
        Json result;

        Quiz(int id, int playerId, int levelId, Long duelId, List<JsonObject> questions) {
            this.id = id;
            this.playerId = playerId;
            this.levelId = levelId;
            this.duelId = duelId;
            this.questions = new ArrayList<>(questions);
        }
    }

    static final class Duel {
        final long id;
        final int challenger;
        final int challenged;
        final List<JsonObject> questions;
        final Map<Integer, double[]> results = new HashMap<>();
        final long created = System.currentTimeMillis();
        long deadline;
        long playedAt;
        boolean rejected;

        Duel(long id, int challenger, int challenged, List<JsonObject> questions) {
            this.id = id;
            this.challenger = challenger;
            this.challenged = challenged;
            this.questions = new ArrayList<>(questions);
        }
    }

    static final class Notice {
        int id;
        boolean seen;
        String icon;
        String message;
        String subtitle;
        String type;
        String date;
        Integer requesterPlayerUserId;
        boolean unDeletable;
        Long challengeId;

        Json json() {
            return new Json().tap("id", id).tap("seen", seen).tap("icon", icon).tap("message", message)
                    .tap("messageSubtitle", subtitle).tap("type", type).tap("date", date)
                    .tap("requesterPlayerUserId", requesterPlayerUserId).tap("unDeletable", unDeletable)
                    .tap("challengeId", challengeId);
        }
    }
}
