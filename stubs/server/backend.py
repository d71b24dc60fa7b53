#!/usr/bin/env python3
"""Stand-in for the app's backend (the real server can't be had here): a small HTTP server on localhost.

It serves the ApiService endpoints that the app calls, with the request and response shapes that the app's models
read, and computes every answer from the request and its own state: the accounts and tokens it issued, the SMS codes
it generated (printed to its log), offers and redemptions, comments, favourites, car-wash plans, baskets, inbox
messages and the leaderboard. Its starting data comes from seed.json beside it. It also answers the directions
request that store detail sends, and the in-app SDK's report uploads under /api/sdk/v3 (its API base URL when the
ibg.api.* settings point here): bug reports with their state logs and attachments, and crash (user termination) reports
with their attachments.

    python3 stubs/server/backend.py [--port N] [--port-file F] [--seed F]

The app reaches it through the setting that points its base URL here (see README).
"""
import argparse, json, os, random, re, secrets, sys, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
LOCK = threading.RLock()


def log(*parts):
    print('[backend]', *parts, flush=True)


class State:
    def __init__(self, seed):
        self.seed = seed
        self.accounts = {}          # email -> account
        self.devices = {}           # device_uid -> email
        self.tokens = {}            # auth token -> email
        self.refresh_tokens = {}    # refresh token -> email
        self.sms_codes = {}         # phone -> code
        self.next_user_id = 1000
        self.redemptions = []
        self.comments = {}          # (store_id, discount_id) -> [comment]
        self.next_comment_id = 1
        self.favorites = {}         # email -> set(store_id)
        self.plans = {}             # email -> {package_id: status}
        self.baskets = {}           # email -> [item]
        self.inbox = {}             # email -> [message]
        self.points = {}            # email -> points
        self.reports = {'bugs': {}, 'crashes': {}}   # kind -> token -> SDK report (fields, logs, attachments)
        for acc in seed.get('accounts', []):
            self.add_account(acc['email'], acc.get('password'), acc.get('phone'), acc.get('first_name', ''))

    def add_account(self, email, password=None, phone=None, first_name=''):
        self.next_user_id += 1
        acc = {'id': self.next_user_id, 'email': email, 'password': password, 'phone': phone,
               'first_name': first_name, 'loyalty': False, 'recovery_email': None, 'sms_verified': False}
        self.accounts[email] = acc
        self.inbox[email] = [dict(m, id=i + 1, read=False) for i, m in enumerate(self.seed.get('inbox', []))]
        self.points[email] = self.seed.get('starting_points', 0)
        return acc

    def issue_token(self, email):
        token = secrets.token_hex(16)
        self.tokens[token] = email
        return token

    def issue_refresh(self, email):
        token = secrets.token_hex(16)
        self.refresh_tokens[token] = email
        return token


class Refused(Exception):
    def __init__(self, code, message):
        self.code, self.message = code, message


def ok(data=None, code=200, status='success', **extra):
    body = {'response_code': code, 'response_status': status}
    if data is not None:
        body['data'] = data
    body.update(extra)
    return code, body


def fail(code, message):
    return code, {'response_code': code, 'response_status': message, 'message': message}


class Api:
    """One method a route; each reads the request and the state and computes its answer."""

    def __init__(self, state):
        self.s = state
        self.routes = []
        for name in dir(self):
            fn = getattr(self, name)
            spec = getattr(fn, 'route', None)
            if spec:
                method, pattern = spec
                rx = '^' + re.sub(r'\{(\w+)\}', r'(?P<\1>[^/]+)', pattern) + '$'
                self.routes.append((method, re.compile(rx), fn))

    def dispatch(self, req):
        path = req.path
        if path.startswith('/v2/'):
            path = path[3:]
        for method, rx, fn in self.routes:
            m = rx.match(path)
            if m and method == req.method:
                try:
                    return fn(req, **m.groupdict())
                except Refused as e:
                    return fail(e.code, e.message)
        return fail(404, 'no route ' + req.method + ' ' + req.path)

    # --- helpers -----------------------------------------------------------------------------------
    def user(self, req):
        return self.s.accounts.get(self.s.tokens.get(req.headers.get('X-Auth-Token', '')))

    def device_account(self, device_uid):
        email = self.s.devices.get(device_uid)
        if email is None:
            email = 'device-%s@guest.local' % device_uid
            self.s.add_account(email)
            self.s.devices[device_uid] = email
        return self.s.accounts[email]

    def auth_data(self, acc, new_user):
        return {'email': acc['email'], 'new_user': new_user, 'user_id': str(acc['id']),
                'auth_token': self.s.issue_token(acc['email']), 'sms_verified': acc['sms_verified'],
                'sms_required': False, 'show_login_alert': False, 'account_recovered': False,
                'loyalty_required': False, 'loyalty_authenticated': acc['loyalty'],
                'user_display': acc['first_name'] or acc['email'],
                'recovery_email_address': acc['recovery_email']}


def route(method, pattern):
    def mark(fn):
        fn.route = (method, pattern)
        return fn
    return mark


class AppApi(Api):
    # --- start: version check, device authentication, user and header --------------------------------
    @route('GET', '/app/versionCheckExt')
    def version_check(self, req):
        app = self.s.seed['app']
        version = req.q('version')
        latest = app['latest_version']
        return ok(dict(app['config_response'], update_required=_older(version, app['minimum_version']),
                       update_available=_older(version, latest), latest_version=latest))

    def _check_status(self, req, v3):
        uid = req.f('device_uid')
        if not uid:
            return fail(400, 'device_uid is required')
        new_user = uid not in self.s.devices
        acc = self.device_account(uid)
        return ok(authentication=self.auth_data(acc, new_user or v3))

    @route('POST', '/authenticate/checkStatus')
    def check_status(self, req):
        return self._check_status(req, False)

    @route('POST', '/v3/authenticate/checkStatus')
    def check_status_v3(self, req):
        return self._check_status(req, True)

    @route('POST', '/authenticate')
    def authenticate(self, req):
        acc = self.s.accounts.get(req.f('email'))
        if acc is None:
            return fail(401, 'unknown account')
        self.s.devices[req.f('device_uid')] = acc['email']
        return ok(authentication={'auth_token': self.s.issue_token(acc['email']), 'user_id': str(acc['id'])})

    @route('GET', '/users/me')
    def me(self, req):
        acc = self.user(req)
        if acc is None:
            return fail(401, 'not authenticated')
        return ok(user={'id': acc['id'], 'first_name': acc['first_name'], 'email': acc['email'],
                        'verified': acc['sms_verified'], 'comment_count': sum(
                            1 for cs in self.s.comments.values() for c in cs if c['user_id'] == acc['id'])})

    @route('GET', '/users/me/headerExt')
    def header(self, req):
        acc = self.user(req)
        if acc is None:
            return fail(401, 'not authenticated')
        unread = sum(1 for m in self.s.inbox[acc['email']] if not m['read'])
        h = self.s.seed['header']
        return ok({'header': dict(h, title=h['title'].replace('{name}', acc['first_name'] or 'there')),
                   'sub_header': [{'title': '%d points' % self.s.points[acc['email']], 'subtitle': 'Rewards'}],
                   'message_count': str(unread)})


    # --- log in and sign up ------------------------------------------------------------------------
    def _login(self, req, loyalty):
        username, password = (req.f('username') or '').strip(), req.f('password') or ''
        if not username or not password:
            return fail(400, 'Username and password are required')
        acc = self.s.accounts.get(username)
        if acc is None or acc['password'] != password:
            return fail(401, 'The username or password is incorrect')
        acc['loyalty'] = acc['loyalty'] or loyalty
        code, body = ok()
        body.update(self.auth_data(acc, False))
        return code, body

    @route('POST', '/authenticate/loyaltyAuthenticate/login')
    def loyalty_authenticate(self, req):
        return self._login(req, True)

    @route('POST', '/loyalty/extra/login')
    def loyalty_extra_login(self, req):
        return self._login(req, True)

    @route('GET', '/loyalty/logout')
    def loyalty_logout(self, req):
        acc = self.user(req)
        if acc is None:
            return fail(401, 'not authenticated')
        acc['loyalty'] = False
        return ok()

    @route('GET', '/utility/checkEmail')
    def check_email(self, req):
        email = (req.q('email') or '').strip()
        if not re.match(r'^[^@\s]+@[^@\s]+\.[^@\s]+$', email):
            return ok({'status': False, 'error': 'Enter a valid e-mail address'})
        if email in self.s.accounts and self.s.accounts[email]['password']:
            return ok({'status': False, 'error': 'This e-mail address is already registered'})
        return ok({'status': True, 'error': None})

    def _new_code(self, phone):
        code = '%04d' % random.SystemRandom().randrange(10000)
        self.s.sms_codes[phone] = code
        log('SMS code for', phone, 'is', code)
        return code

    @route('POST', '/authenticate/sendSMSVerification')
    def send_sms(self, req):
        phone = (req.f('mobile_phone_number') or '').strip()
        if not re.match(r'^\+?\d{7,15}$', phone):
            return fail(400, 'Enter a valid phone number')
        acc = self.user(req)
        if acc is not None:
            acc['phone'] = phone
        self._new_code(phone)
        return ok()

    @route('POST', '/authenticate/verifySMS')
    def verify_sms(self, req):
        acc = self.user(req)
        if acc is None:
            return fail(401, 'not authenticated')
        code = (req.f('code') or '').strip()
        if not code or self.s.sms_codes.get(acc['phone']) != code:
            return fail(400, 'The code is incorrect')
        del self.s.sms_codes[acc['phone']]
        acc['sms_verified'] = True
        c, body = ok()
        body.update(self.auth_data(acc, False))
        return c, body

    @route('POST', '/v4/sms/getCode')
    def v4_get_code(self, req):
        phone = (req.f('mobile_phone_number') or '').strip()
        if not re.match(r'^\+?\d{7,15}$', phone):
            return fail(400, 'Enter a valid phone number')
        self._new_code(phone)
        return ok({'validate': 'phone=%s&device_uid=%s' % (phone, req.f('device_uid') or '')})

    def _tokens(self, acc):
        now = int(time.time())
        return {'token': self.s.issue_token(acc['email']), 'token_expires_at': now + 3600,
                'refresh_token': self.s.issue_refresh(acc['email']), 'refresh_token_expires_at': now + 30 * 86400,
                'is_locked_out': False, 'user_display': acc['first_name'] or acc['phone'] or acc['email'],
                'force_loyalty_login': False, 'quit_signup_action_route': '', 'show_dynamic_form': False}

    @route('POST', '/v4/sms/validateCode')
    def v4_validate(self, req):
        phone = (req.f('mobile_phone_number') or '').strip()
        code = (req.f('sms_verification_code') or '').strip()
        if not code or self.s.sms_codes.get(phone) != code:
            return fail(400, 'The code is incorrect')
        del self.s.sms_codes[phone]
        acc = next((a for a in self.s.accounts.values() if a['phone'] == phone), None)
        if acc is None:
            acc = self.s.add_account('phone-%s@guest.local' % phone, phone=phone)
        acc['sms_verified'] = True
        return ok(self._tokens(acc))

    @route('POST', '/v4/sms/refreshToken')
    def v4_refresh(self, req):
        email = self.s.refresh_tokens.pop(req.f('refresh_token') or '', None)
        if email is None:
            return fail(401, 'The refresh token is not valid')
        return ok(self._tokens(self.s.accounts[email]))

    @route('POST', '/authenticate/setRecoveryEmailAddress')
    def set_recovery(self, req):
        acc = self.user(req)
        email = (req.f('recovery_email_address') or req.f('email') or '').strip()
        if acc is None:
            return fail(401, 'not authenticated')
        if not re.match(r'^[^@\s]+@[^@\s]+\.[^@\s]+$', email):
            return fail(400, 'Enter a valid e-mail address')
        acc['recovery_email'] = email
        return ok()

    @route('POST', '/authenticate/sendAccountRecoveryMessage')
    def recovery_message(self, req):
        email = (req.f('recovery_email_address') or '').strip()
        acc = next((a for a in self.s.accounts.values() if a['recovery_email'] == email), None)
        if acc is None:
            return fail(404, 'No account uses this recovery e-mail address')
        log('recovery message for', acc['email'], 'sent to', email)
        return ok()

    @route('POST', '/account/delete')
    def delete_account(self, req):
        acc = self.user(req)
        if acc is None:
            return fail(401, 'not authenticated')
        del self.s.accounts[acc['email']]
        for table in (self.s.tokens, self.s.refresh_tokens, self.s.devices):
            for k in [k for k, v in table.items() if v == acc['email']]:
                del table[k]
        return ok({'toast_text': 'Your account was deleted', 'toast_button': 'OK'})

    # --- home feed, offers, redeem, comments, share ----------------------------------------------------
    def _authed(self, req):
        acc = self.user(req)
        if acc is None:
            raise Refused(401, 'not authenticated')
        return acc

    def _discount(self, discount_id):
        d = next((d for d in self.s.seed['discounts'] if str(d['id']) == str(discount_id)), None)
        if d is None:
            raise Refused(404, 'No such offer')
        return d

    @route('GET', '/pages/{page_id}')
    def page(self, req, page_id):
        acc = self._authed(req)
        page = self.s.seed['pages'].get(page_id)
        if page is None:
            return fail(404, 'No such page')
        search = (req.q('search_string') or '').lower()
        items = [dict(i) for i in page.get('items', [])
                 if not search or search in json.dumps(i).lower()]
        saved = {r['discount_id'] for r in self.s.redemptions if r['email'] == acc['email'] and r.get('saved')}
        for item in items:
            if item.get('discount_id') in saved:
                item['saved'] = True
        return ok(dict(page, items=items))

    @route('GET', '/discount/{discount_id}')
    def discount(self, req, discount_id):
        acc = self._authed(req)
        d = self._discount(discount_id)
        used = sum(1 for r in self.s.redemptions if r['email'] == acc['email'] and r['discount_id'] == str(discount_id))
        redeem = dict(d['redeem'], id=str(d['id']))
        if d.get('limit') and used >= d['limit']:
            redeem['subject'] = 'Already redeemed'
        return ok({'confirmation': d.get('confirmation'), 'redeem': redeem})

    @route('POST', '/discounts/redeemDiscount')
    def redeem_discount(self, req):
        acc = self._authed(req)
        d = self._discount(req.f('discount_id'))
        used = sum(1 for r in self.s.redemptions if r['email'] == acc['email'] and r['discount_id'] == str(d['id']))
        if d.get('limit') and used >= d['limit']:
            return fail(409, 'This offer was already redeemed')
        if req.f('in_range') == '0' and not d.get('geo_exception'):
            return fail(403, 'You must be at the store to redeem this offer')
        self.s.redemptions.append({'email': acc['email'], 'discount_id': str(d['id']), 'store_id': req.f('store_id'),
                                   'at': int(time.time())})
        self.s.points[acc['email']] += d.get('points', 0)
        return ok()

    @route('POST', '/discounts/saveCompact')
    def save_compact(self, req):
        acc = self._authed(req)
        d = self._discount(req.f('discount_id'))
        keep = req.f('status') == 'true'
        self.s.redemptions = [r for r in self.s.redemptions
                              if not (r.get('saved') and r['email'] == acc['email'] and r['discount_id'] == str(d['id']))]
        if keep:
            self.s.redemptions.append({'email': acc['email'], 'discount_id': str(d['id']), 'saved': True})
        return ok({'status': keep})

    def _comment_list(self, store_id, discount_id):
        return self.s.comments.setdefault((str(store_id), str(discount_id)), [])

    def _find_comment(self, comment_id):
        for cs in self.s.comments.values():
            for c in cs:
                if c['id'] == int(comment_id):
                    return cs, c
        raise Refused(404, 'No such comment')

    @route('GET', '/stores/{store_id}/discounts/{discount_id}/comments')
    def comments(self, req, store_id, discount_id):
        acc = self._authed(req)
        start, limit = int(req.q('start', 0)), int(req.q('limit', 20))
        cs = sorted(self._comment_list(store_id, discount_id), key=lambda c: -c['created'])[start:start + limit]
        out = [{'id': c['id'], 'votes': sum(c['votes'].values()), 'comment': c['comment'], 'image': None,
                'reported': acc['email'] in c['reports'], 'created': c['created'],
                'user': {'id': c['user_id'], 'name': c['user_name'], 'voted': c['votes'].get(acc['email'], 0)}}
               for c in cs]
        return ok(comments=out)

    @route('POST', '/users/me/createDiscountComment')
    def create_comment(self, req):
        acc = self._authed(req)
        text = (req.f('comment') or '').strip()
        if not text:
            return fail(400, 'The comment is empty')
        self._discount(req.f('discount_id'))
        c = {'id': self.s.next_comment_id, 'user_id': acc['id'], 'user_name': acc['first_name'] or 'Guest',
             'comment': text, 'created': int(time.time()), 'votes': {}, 'reports': set()}
        self.s.next_comment_id += 1
        self._comment_list(req.f('store_id'), req.f('discount_id')).append(c)
        return ok(comment={'id': c['id'], 'comment': text, 'votes': 0, 'created': c['created'], 'reported': False,
                           'user': {'id': acc['id'], 'name': c['user_name'], 'voted': 0}})

    @route('PUT', '/comments/{comment_id}')
    def update_comment(self, req, comment_id):
        acc = self._authed(req)
        _, c = self._find_comment(comment_id)
        if req.f('vote') is not None:
            c['votes'][acc['email']] = max(-1, min(1, int(req.f('vote'))))
        if req.f('report_discount') is not None:
            c['reports'].add(acc['email'])
        return ok()

    @route('DELETE', '/comments/{comment_id}')
    def delete_comment(self, req, comment_id):
        acc = self._authed(req)
        cs, c = self._find_comment(comment_id)
        if c['user_id'] != acc['id']:
            return fail(403, 'Only the author can delete a comment')
        cs.remove(c)
        return ok()

    @route('POST', '/users/me/share')
    def share(self, req):
        acc = self._authed(req)
        self._discount(req.f('discount_id'))
        self.s.points[acc['email']] += self.s.seed['share_points']
        return ok()

    @route('POST', '/users/me/shareApp')
    def share_app(self, req):
        self._authed(req)
        return ok()

    @route('POST', '/users/me/saveAction')
    def save_action(self, req):
        self._authed(req)
        log('action', req.f('action'), req.f('type'), req.f('id'))
        return ok()

    @route('POST', '/users/me/reportDiscount')
    def report_discount(self, req):
        self._authed(req)
        if not (req.f('message') or '').strip():
            return fail(400, 'Tell us what is wrong')
        return ok()

    @route('GET', '/modal/{view}')
    def modal(self, req, view):
        self._authed(req)
        m = self.s.seed['modals'].get(view)
        return ok(m) if m is not None else fail(404, 'No such form')

    @route('POST', '/modal/{view}')
    def post_modal(self, req, view):
        acc = self._authed(req)
        m = self.s.seed['modals'].get(view)
        if m is None:
            return fail(404, 'No such form')
        missing = [f['id'] for f in m.get('required', []) if not (req.f(f['id']) or '').strip()]
        if missing:
            return fail(400, 'Fill in: ' + ', '.join(missing))
        log('form', view, 'from', acc['email'], req.json or req.form)
        return ok({'toast_text': m.get('done', 'Sent'), 'toast_button': 'OK'})

    # --- loyalty card, rewards, points, cards, profile, tiers ------------------------------------------
    def _level(self, points):
        levels = self.s.seed['levels']
        return max((l for l in levels if points >= l['threshold']), key=lambda l: l['threshold'])

    @route('GET', '/loyalty/userCardExt')
    def user_card(self, req):
        acc = self._authed(req)
        points = self.s.points[acc['email']]
        level = self._level(points)
        return ok({'code': {'exists': True, 'value': '%012d' % acc['id'], 'encode_format': 'CODE_128'},
                   'level': {'id': level['id'], 'title': level['title']}, 'rewards_available': sum(
                       1 for r in self.s.seed['rewards'] if r['points'] <= points),
                   'stats': [{'title': str(points), 'subtitle': 'Points'}], 'header': 'My card'})

    @route('GET', '/loyalty/levels')
    def levels(self, req):
        acc = self._authed(req)
        current = self._level(self.s.points[acc['email']])
        return ok({'levels': [{'id': l['id'], 'title': l['title'], 'subject': l['subject'],
                               'set': l['id'] == current['id']} for l in self.s.seed['levels']]})

    @route('GET', '/loyalty/activity')
    def activity(self, req):
        acc = self._authed(req)
        start, limit = int(req.q('start', 0)), int(req.q('limit', 20))
        rows = [{'address': r.get('store_id'), 'amount': self._discount(r['discount_id']).get('points', 0),
                 'date': r['at']} for r in self.s.redemptions if r['email'] == acc['email'] and 'at' in r]
        return ok({'activity': rows[start:start + limit], 'points': self.s.points[acc['email']]})

    @route('POST', '/loyalty/redeemReward')
    def redeem_reward(self, req):
        acc = self._authed(req)
        reward = next((r for r in self.s.seed['rewards'] if str(r['id']) == req.f('id')), None)
        if reward is None:
            return fail(404, 'No such reward')
        if self.s.points[acc['email']] < reward['points']:
            return fail(402, 'Not enough points')
        self.s.points[acc['email']] -= reward['points']
        return ok()

    # --- stores, favourites, directions ---------------------------------------------------------------
    def _stores(self, req, only_favorites):
        acc = self._authed(req)
        lat, lng = float(req.q('latitude', 0) or 0), float(req.q('longitude', 0) or 0)
        favs = self.s.favorites.setdefault(acc['email'], set())
        city, state, zip_ = (req.q('city') or '').lower(), (req.q('state') or '').lower(), req.q('zip') or ''
        stores = [st for st in self.s.seed['stores']
                  if (not only_favorites or st['id'] in favs)
                  and (not city or st['city'].lower() == city) and (not state or st['state'].lower() == state)
                  and (not zip_ or st['zip'] == zip_)]
        if req.q('hide_favorites') == 'true':
            stores = [st for st in stores if st['id'] not in favs]
        stores.sort(key=lambda st: (st['latitude'] - lat) ** 2 + (st['longitude'] - lng) ** 2)
        start, limit = int(req.q('start', 0)), int(req.q('limit', 20))
        return ok(stores=[{'store': dict(st, favorite=st['id'] in favs)} for st in stores[start:start + limit]])

    @route('GET', '/stores/lookupExt')
    def lookup(self, req):
        return self._stores(req, False)

    @route('GET', '/stores/lookupExt/favorites')
    def favorite_stores(self, req):
        return self._stores(req, True)

    @route('POST', '/users/me/favoriteStore')
    def favorite(self, req):
        acc = self._authed(req)
        sid = int(req.f('store_id'))
        if not any(st['id'] == sid for st in self.s.seed['stores']):
            return fail(404, 'No such store')
        favs = self.s.favorites.setdefault(acc['email'], set())
        (favs.add if req.f('favorite') == 'true' else favs.discard)(sid)
        return ok()

    @route('GET', '/stores/states')
    def states(self, req):
        return ok(states=sorted({st['state'] for st in self.s.seed['stores']}))

    @route('GET', '/maps/api/directions/json')
    def directions(self, req):
        def point(text):
            lat, lng = (float(x) for x in text.split(','))
            return {'lat': lat, 'lng': lng}
        a, b = point(req.q('origin')), point(req.q('destination'))
        km = ((a['lat'] - b['lat']) ** 2 + (a['lng'] - b['lng']) ** 2) ** 0.5 * 111
        return 200, {'status': 'OK', 'routes': [{'legs': [{
            'start_location': a, 'end_location': b,
            'distance': {'text': '%.1f km' % km, 'value': int(km * 1000)},
            'duration': {'text': '%d min' % max(1, km / 0.8), 'value': int(km / 0.8 * 60)}}],
            'overview_polyline': {'points': _polyline([a, b])}}]}

    # --- car wash -------------------------------------------------------------------------------------
    def _plans(self, acc):
        mine = self.s.plans.setdefault(acc['email'], {})
        return ok({'packages': [dict(p, active=mine.get(str(p['id'])) == 'active',
                                     status=mine.get(str(p['id']), 'available'))
                                for p in self.s.seed['car_wash_packages']]})

    @route('GET', '/car_wash/packages')
    def packages(self, req):
        return self._plans(self._authed(req))

    @route('PUT', '/car_wash/package/{package_id}/{action}')
    def package_action(self, req, package_id, action):
        acc = self._authed(req)
        if not any(str(p['id']) == package_id for p in self.s.seed['car_wash_packages']):
            return fail(404, 'No such plan')
        states = {'subscribe': 'active', 'cancel': 'cancelled', 'pause': 'paused', 'resume': 'active'}
        if action not in states:
            return fail(400, 'Unknown action ' + action)
        self.s.plans.setdefault(acc['email'], {})[package_id] = states[action]
        return self._plans(acc)

    @route('POST', '/car_wash/generate')
    def car_wash_code(self, req):
        acc = self._authed(req)
        if 'active' not in self.s.plans.get(acc['email'], {}).values():
            return fail(402, 'No active car wash plan')
        code = '%08d' % random.SystemRandom().randrange(10 ** 8)
        self.s.redemptions.append({'email': acc['email'], 'discount_id': 'car_wash', 'code': code, 'at': int(time.time())})
        return ok({'code': code, 'exists': True, 'value': code, 'encode_format': 'QR_CODE'})

    @route('GET', '/car_wash/receipts/{kind}')
    def receipts(self, req, kind):
        acc = self._authed(req)
        rows = [{'id': r['code'], 'type': kind, 'header': 'Car wash', 'sent_date': r['at'],
                 'sent_title': 'Wash code %s' % r['code']}
                for r in self.s.redemptions if r['email'] == acc['email'] and r['discount_id'] == 'car_wash']
        return ok({'items': rows, 'type': kind})

    @route('POST', '/car_wash/receipts/email/{receipt_id}')
    def email_receipt(self, req, receipt_id):
        self._authed(req)
        to = req.f('recipient_email_address') or ''
        if not re.match(r'^[^@\s]+@[^@\s]+\.[^@\s]+$', to):
            return fail(400, 'Enter a valid e-mail address')
        log('receipt', receipt_id, 'sent to', to)
        return ok()

    # --- ordering -------------------------------------------------------------------------------------
    # An item's page is a list of sections (OrderItemData): its price, one "configuration" section a
    # single-choice option group, one "options" section a multi-choice group (shown only while the option
    # named by depends_on is chosen), the quantity and the comments. The basket (OrderBasketData) lists
    # the chosen items ("selections") and their "total"; a receipt adds the order's "details".
    def _item(self, item_id):
        item = next((i for i in self.s.seed['menu'] if str(i['id']) == str(item_id)), None)
        if item is None:
            raise Refused(404, 'No such item')
        return item

    @staticmethod
    def _choice_id(group, choice):
        return '%s-%s' % (group['id'], choice['name'].lower().replace(' ', '_'))

    def _sections(self, item, chosen=None, quantity=1):
        chosen = set(chosen or [])
        sections = [{'id': 'price', 'type': 'item_price',
                     'item_price': {'description': item.get('description', ''), 'image_url': '',
                                    'price': item['price'], 'subject': item['title']}}]
        for group in item.get('options', []):
            multi = group.get('kind') == 'options'
            options = []
            for i, choice in enumerate(group['choices']):
                cid = self._choice_id(group, choice)
                picked = cid in chosen if chosen else (not multi and i == 0)
                options.append({'id': cid, 'body': choice['name'], 'price': choice.get('price', 0.0),
                                'subject': choice['name'], 'default': 1 if picked else 0,
                                'max_limit': group.get('max', 1)})
            body = {'description': group['title'], 'options': options, 'required': not multi,
                    'subject': group['title'], 'expandable': False, 'expanded': None,
                    'visibility_dependent_on_id': group.get('depends_on')}
            if multi:
                body['total_limit'] = group.get('max', len(options))
            else:
                body['max_limit'] = 1
            sections.append({'id': group['id'], 'type': 'options' if multi else 'configuration',
                             'options' if multi else 'configuration': body})
        sections.append({'id': 'quantity', 'type': 'quantity', 'quantity': {'subject': 'Quantity', 'default': quantity}})
        sections.append({'id': 'comments', 'type': 'comments',
                         'comments': {'description': 'Anything we should know?', 'required': False, 'subject': 'Comments'}})
        return sections

    def _line(self, item, body):
        """A basket line from a posted item: its quantity and the option ids chosen in it, priced from the seed."""
        body = body or {}
        qty = int(body.get('quantity', 1) or 1)
        if qty < 1:
            raise Refused(400, 'Choose at least one')
        known = {self._choice_id(g, c): c for g in item.get('options', []) for c in g['choices']}
        chosen = [c for c in re.findall(r'[\w-]+', json.dumps(body.get('options', body))) if c in known]
        for group in item.get('options', []):
            if group.get('kind') != 'options' and not any(c.startswith(group['id'] + '-') for c in chosen):
                return None, 'Choose a %s' % group['title'].lower()
        unit = item['price'] + sum(known[c].get('price', 0.0) for c in chosen)
        return {'item_id': item['id'], 'title': item['title'], 'price': unit, 'quantity': qty,
                'options': chosen, 'names': [known[c]['name'] for c in chosen]}, None

    @route('GET', '/order_item/{item_id}')
    def order_item(self, req, item_id):
        self._authed(req)
        return ok({'sections': self._sections(self._item(item_id))})

    @route('POST', '/order_item/{item_id}')
    def add_to_basket(self, req, item_id):
        acc = self._authed(req)
        line, error = self._line(self._item(item_id), req.json)
        if error:
            return fail(400, error)
        self.s.baskets.setdefault(acc['email'], []).append(line)
        return ok()

    def _basket_line(self, acc, item_id):
        line = next((l for l in self.s.baskets.get(acc['email'], []) if str(l['item_id']) == str(item_id)), None)
        if line is None:
            raise Refused(404, 'That item is not in your basket')
        return line

    @route('GET', '/order_item/{item_id}/edit')
    def edit_item(self, req, item_id):
        line = self._basket_line(self._authed(req), item_id)
        return ok({'sections': self._sections(self._item(item_id), line['options'], line['quantity'])})

    @route('POST', '/order_item/{item_id}/edit')
    def update_item(self, req, item_id):
        acc = self._authed(req)
        old = self._basket_line(acc, item_id)
        line, error = self._line(self._item(item_id), req.json)
        if error:
            return fail(400, error)
        lines = self.s.baskets[acc['email']]
        lines[lines.index(old)] = line
        return ok()

    def _basket(self, acc, title, details=None):
        lines = self.s.baskets.get(acc['email'], [])
        total = sum(l['price'] * l['quantity'] for l in lines)
        sections = [] if details is None else [details]
        sections.append({'id': 'selections', 'type': 'selections', 'selections': {
            'title': 'Your order', 'action': {'title': 'Add items'}, 'header_link': {'title': 'Edit'},
            'items': [{'count_bubble': l['quantity'], 'subject': l['title'], 'description': ', '.join(l['names']),
                       'price': '%.2f' % (l['price'] * l['quantity']), 'delete': {}} for l in lines]}})
        sections.append({'id': 'total', 'type': 'total', 'total': {'title': 'Total', 'items': [
            {'text': 'Items', 'value': str(sum(l['quantity'] for l in lines)), 'bold': False},
            {'text': 'Total', 'value': '%.2f' % total, 'bold': True}]}})
        return ok({'page_title': title, 'sections': sections,
                   'footer_button': {'title': 'Total %.2f' % total, 'enabled': bool(lines)}})

    @route('GET', '/order_basket')
    def basket(self, req):
        return self._basket(self._authed(req), 'Basket')

    @route('GET', '/order/{order_id}/receipt')
    def order_receipt(self, req, order_id):
        return self._basket(self._authed(req), 'Order ' + order_id, {'id': 'details', 'type': 'details', 'details': {
            'title': 'Order ' + order_id, 'items': [{'type': 'text', 'subject': 'Order ' + order_id,
                                                     'description': 'Placed at %s' % time.strftime('%H:%M')}]}})

    # --- game, leaderboard, inbox ---------------------------------------------------------------------
    @route('GET', '/games/config')
    def game(self, req):
        acc = self._authed(req)
        g = self.s.seed['game']
        return ok(dict(g, stats=[{'title': str(self.s.points[acc['email']]), 'subtitle': 'Coins'}]))

    @route('POST', '/games/redeemReward')
    def game_reward(self, req):
        return self.redeem_reward(req)

    @route('GET', '/games/leaderboard')
    def leaderboard(self, req):
        acc = self._authed(req)
        board = sorted(((self.s.points[e], self.s.accounts[e]['first_name'] or 'Player %d' % self.s.accounts[e]['id'], e)
                        for e in self.s.accounts), reverse=True)
        start, limit = int(req.q('start', 0)), int(req.q('limit', 20))
        rows = [{'position': str(i + 1), 'title': name, 'points': str(p)} for i, (p, name, e) in enumerate(board)]
        mine = next(i + 1 for i, (_, _, e) in enumerate(board) if e == acc['email'])
        return 200, {'response_code': 200, 'response_status': 'success',
                     'data': {'user_position': str(mine), 'header': 'Leaderboard', 'leaderboard': rows[start:start + limit]}}

    @route('GET', '/users/me/push_notifications')
    def inbox(self, req):
        acc = self._authed(req)
        msgs = self.s.inbox[acc['email']]
        start, limit = int(req.q('start', 0)), int(req.q('limit', 20))
        return ok({'notifications': [dict(m, id=str(m['id'])) for m in msgs[start:start + limit]],
                   'stats': {'unread': sum(1 for m in msgs if not m['read'])}})

    @route('PUT', '/users/me/push_notifications/{nid}')
    def inbox_read(self, req, nid):
        acc = self._authed(req)
        for m in self.s.inbox[acc['email']]:
            if str(m['id']) == nid:
                m['read'] = req.f('read') == 'true'
                return ok()
        return fail(404, 'No such message')

    @route('DELETE', '/users/me/push_notifications/{nid}')
    def inbox_delete(self, req, nid):
        acc = self._authed(req)
        before = len(self.s.inbox[acc['email']])
        self.s.inbox[acc['email']] = [m for m in self.s.inbox[acc['email']] if str(m['id']) != nid]
        return ok() if len(self.s.inbox[acc['email']]) < before else fail(404, 'No such message')

    @route('DELETE', '/users/me/push_notifications')
    def inbox_clear(self, req):
        self.s.inbox[self._authed(req)['email']] = []
        return ok()

    @route('POST', '/users/me/registerNotifications')
    def register_push(self, req):
        acc = self._authed(req)
        if not req.f('token'):
            return fail(400, 'token is required')
        acc['push_token'] = req.f('token')
        return ok()

    @route('POST', '/users/me/logNotification')
    def log_push(self, req):
        self._authed(req)
        return ok()

    # --- settings, help and support -------------------------------------------------------------------
    @route('POST', '/users/me/supportTicket')
    def support(self, req):
        acc = self._authed(req)
        missing = [k for k in ('subject', 'message', 'email') if not (req.f(k) or '').strip()]
        if missing:
            return fail(400, 'Fill in: ' + ', '.join(missing))
        log('support ticket from', acc['email'], ':', req.f('subject'))
        return ok()

    @route('POST', '/utility/clearCache')
    def clear_cache(self, req):
        return ok(data={'cleared': True})

    # --- the SDK's reports (under its API base URL): bugs and crashes, their state logs and attachments --
    # The SDK reads the new report's token from the answer's "id" and only the status code of the others.
    def _new_report(self, req, kind):
        if not isinstance(req.json, dict):
            return fail(400, 'the report must be a JSON object')
        token = secrets.token_hex(12)  # the SDK matches tokens with \w+
        self.s.reports[kind][token] = {'fields': req.json, 'app_token': req.headers.get('IBG-APP-TOKEN'),
                                       'at': int(time.time()), 'state_logs': {}, 'attachments': []}
        log('SDK', kind, token, 'reported:', str(req.json.get('title'))[:80], '(app token %s, %d fields%s)' % (
            req.headers.get('IBG-APP-TOKEN'), len(req.json), ', %s attachments to come' % req.json['attachments_count']
            if 'attachments_count' in req.json else ''))
        return 200, {'id': token}

    def _report(self, kind, token):
        report = self.s.reports[kind].get(token)
        if report is None:
            raise Refused(404, 'No such %s report %s' % ({'bugs': 'bug', 'crashes': 'crash'}[kind], token))
        return report

    def _state_logs(self, req, kind, token):
        report = self._report(kind, token)
        if not isinstance(req.json, dict):
            return fail(400, 'the state logs must be a JSON object')
        report['state_logs'].update(req.json)
        log('SDK', kind, token, 'state logs:', ', '.join('%s (%d chars)' % (k, len(str(v))) for k, v in sorted(req.json.items())))
        return 200, {'id': token}

    def _attachment(self, req, kind, token):
        report = self._report(kind, token)
        if not req.files:
            return fail(400, 'a multipart file part is required')
        for f in req.files:
            report['attachments'].append({'name': f['name'], 'size': f['size'], 'content_type': f['content_type'],
                                          'file_type': req.f('metadata[file_type]')})
            log('SDK', kind, token, 'attachment:', f['name'], '%d bytes' % f['size'])
        return 200, {'id': token, 'attachments': len(report['attachments'])}

    @route('POST', '/api/sdk/v3/bugs')
    def sdk_bug(self, req):
        return self._new_report(req, 'bugs')

    @route('POST', '/api/sdk/v3/bugs/{token}/state_logs')
    def sdk_bug_logs(self, req, token):
        return self._state_logs(req, 'bugs', token)

    @route('POST', '/api/sdk/v3/bugs/{token}/attachments')
    def sdk_bug_attachment(self, req, token):
        return self._attachment(req, 'bugs', token)

    @route('POST', '/api/sdk/v3/crashes/android_user_termination')
    def sdk_termination(self, req):
        # The termination's own id (sent as header and body "id") names one report: a resend gets the same token.
        tid = req.headers.get('id') or (req.f('id') if isinstance(req.json, dict) else None)
        known = next((t for t, r in self.s.reports['crashes'].items() if tid and r['fields'].get('id') == tid), None)
        if known:
            return 200, {'id': known}
        return self._new_report(req, 'crashes')

    @route('POST', '/api/sdk/v3/crashes/{token}/attachments')
    def sdk_crash_attachment(self, req, token):
        return self._attachment(req, 'crashes', token)

def _polyline(points):
    """Encodes points in the polyline format that the directions answer carries."""
    out, last = [], (0, 0)
    for p in points:
        cur = (int(round(p['lat'] * 1e5)), int(round(p['lng'] * 1e5)))
        for v in (cur[0] - last[0], cur[1] - last[1]):
            v = ~(v << 1) if v < 0 else v << 1
            while v >= 0x20:
                out.append(chr((0x20 | (v & 0x1f)) + 63))
                v >>= 5
            out.append(chr(v + 63))
        last = cur
    return ''.join(out)


def _older(version, than):
    def parts(v):
        return [int(p) for p in re.findall(r'\d+', v or '0')]
    return parts(version) < parts(than)


class Request:
    def __init__(self, handler):
        u = urlparse(handler.path)
        self.method = handler.command
        self.path = u.path
        self.query = {k: v[-1] for k, v in parse_qs(u.query, keep_blank_values=True).items()}
        self.headers = handler.headers
        n = int(handler.headers.get('Content-Length') or 0)
        data = handler.rfile.read(n) if n else b''
        self.form, self.json, self.files = {}, None, []
        ctype = handler.headers.get('Content-Type', '')
        boundary = re.search(r'boundary="?([^";]+)"?', ctype)
        if ctype.startswith('multipart/') and boundary:
            self._multipart(data, boundary.group(1).encode())
            return
        raw = data.decode('utf-8', 'replace')
        if 'json' in ctype and raw:
            try:
                self.json = json.loads(raw)
            except ValueError:
                pass  # not JSON: json stays None and the routes that want an object refuse it
        elif raw:
            self.form = {k: v[-1] for k, v in parse_qs(raw, keep_blank_values=True).items()}

    def _multipart(self, data, boundary):
        """Parts with a filename go to files (name, filename, size, content type), the others to form."""
        for part in data.split(b'--' + boundary)[1:]:
            if part.startswith(b'--'):
                break
            head, _, body = part.lstrip(b'\r\n').partition(b'\r\n\r\n')
            body = body[:-2] if body.endswith(b'\r\n') else body
            head = head.decode('utf-8', 'replace')
            name = re.search(r'name="([^"]*)"', head)
            filename = re.search(r'filename="([^"]*)"', head)
            ptype = re.search(r'(?im)^content-type:\s*(\S+)', head)
            if filename:
                self.files.append({'field': name and name.group(1), 'name': filename.group(1), 'size': len(body),
                                   'content_type': ptype and ptype.group(1)})
            elif name:
                self.form[name.group(1)] = body.decode('utf-8', 'replace')

    def q(self, name, default=None):
        return self.query.get(name, default)

    def f(self, name, default=None):
        if self.json is not None and isinstance(self.json, dict):
            return self.json.get(name, default)
        return self.form.get(name, default)


def make_handler(api):
    class Handler(BaseHTTPRequestHandler):
        def handle_any(self):
            req = Request(self)
            with LOCK:
                code, body = api.dispatch(req)
            data = json.dumps(body).encode()
            log(self.command, self.path, '->', code)
            self.send_response(code)
            self.send_header('Content-Type', 'application/json')
            self.send_header('Content-Length', str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        do_GET = do_POST = do_PUT = do_DELETE = handle_any

        def log_message(self, *args):
            pass
    return Handler


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--port', type=int, default=0)
    ap.add_argument('--port-file')
    ap.add_argument('--seed', default=os.path.join(HERE, 'seed.json'))
    a = ap.parse_args()
    with open(a.seed) as h:
        state = State(json.load(h))
    server = ThreadingHTTPServer(('127.0.0.1', a.port), make_handler(AppApi(state)))
    port = server.server_address[1]
    if a.port_file:
        with open(a.port_file, 'w') as h:
            h.write(str(port))
    log('listening on http://127.0.0.1:%d/' % port)
    server.serve_forever()


if __name__ == '__main__':
    main()
