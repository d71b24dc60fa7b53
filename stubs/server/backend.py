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

    def login_type(self):
        """The app_login_type of the version check: which login steps (SMS, loyalty) the app must take."""
        return self.s.seed['app']['config_response']['app_config'].get('app_login_type', {})

    def auth_data(self, acc, new_user):
        login = self.login_type()
        return {'email': acc['email'], 'new_user': new_user, 'user_id': str(acc['id']),
                'auth_token': self.s.issue_token(acc['email']), 'sms_verified': acc['sms_verified'],
                'sms_required': bool(login.get('sms_verification')) and not acc['sms_verified'],
                'show_login_alert': False, 'account_recovered': False,
                'loyalty_required': bool(login.get('loyalty_authentication')) and not acc['loyalty'],
                'loyalty_authenticated': acc['loyalty'],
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
        # v3 (login type 3) also counts a device whose account never signed up (no password, phone or loyalty) as new
        signed_up = acc['password'] or acc['sms_verified'] or acc['loyalty']
        return ok(authentication=self.auth_data(acc, new_user or (v3 and not signed_up)))

    @route('POST', '/authenticate/checkStatus')
    def check_status(self, req):
        return self._check_status(req, False)

    @route('POST', '/v3/authenticate/checkStatus')
    def check_status_v3(self, req):
        return self._check_status(req, True)

    @route('POST', '/authenticate')
    def authenticate(self, req):
        acc = self.s.accounts.get((req.f('email') or '').strip())
        if acc is None:
            return fail(401, 'unknown account')
        if req.f('device_uid'):
            self.s.devices[req.f('device_uid')] = acc['email']
        first_login = not acc.get('signed_in')
        acc['signed_in'] = True
        return ok(authentication={'user_id': str(acc['id']), 'token': self.s.issue_token(acc['email']),
                                  'expiration': int(time.time()) + 3600, 'first_login': first_login})

    @route('GET', '/users/me')
    def me(self, req):
        acc = self.user(req)
        if acc is None:
            return fail(401, 'not authenticated')
        mine = [c for cs in self.s.comments.values() for c in cs if c['user_id'] == acc['id']]
        points = self.s.points[acc['email']]
        notify = bool(acc.get('push_token'))  # the notification toggles follow the push registration
        return ok(user={'id': acc['id'], 'first_name': acc['first_name'], 'last_name': acc.get('last_name') or '',
                        'nickname': acc['first_name'] or acc['email'].split('@')[0],
                        'gender': acc.get('gender') or 'unspecified', 'birthday': acc.get('birthday') or '',
                        'major': acc.get('major') or '', 'school': acc.get('school') or '', 'email': acc['email'],
                        'user_profile_picture': acc.get('picture') or '', 'user_card_image': '',
                        'verified': 1 if acc['sms_verified'] else 0, 'bone_count': points,
                        'badge_count': sum(1 for l in self.s.seed['levels'] if points >= l['threshold']),
                        'comment_count': len(mine), 'total_votes': sum(sum(c['votes'].values()) for c in mine),
                        'discounts_added': sum(1 for r in self.s.redemptions
                                               if r['email'] == acc['email'] and r.get('saved')),
                        'zip_code': acc.get('zip') or '',
                        'settings': {'notify_new_discounts': notify, 'notify_nearby_discounts': notify,
                                     'notify_expiring_discounts': notify}})

    @route('GET', '/users/me/headerExt')
    def header(self, req):
        acc = self.user(req)
        if acc is None:
            return fail(401, 'not authenticated')
        unread = sum(1 for m in self.s.inbox[acc['email']] if not m['read'])
        h = self.s.seed['header']
        points = self.s.points[acc['email']]
        page = self.s.seed['pages'].get(req.q('page_id') or '')  # a feed page's header carries that page's text
        header = dict(h, title=h['title'].replace('{name}', acc['first_name'] or 'there'),
                      header_text=(page or {}).get('layout', {}).get('header_text') or h['header_text'],
                      subtitle=h['subtitle'].replace('{store}', self._near_store(req)['name']),
                      left=dict(h['left'], bubble_count=0, show_bubble=False),
                      right=dict(h['right'], bubble_count=unread, show_bubble=unread > 0))
        return ok({'header': header,
                   'sub_header': [{'title': str(points), 'subtitle': 'Points', 'type': 'points',
                                   'route': 'user_loyalty_card', 'route_type': 'view'},
                                  {'title': self._level(points)['title'], 'subtitle': 'Level', 'type': 'level',
                                   'route': 'loyalty_tiers', 'route_type': 'view'},
                                  {'title': str(sum(1 for r in self.s.seed['rewards'] if r['points'] <= points)),
                                   'subtitle': 'Rewards', 'type': 'rewards', 'route': 'reward', 'route_type': 'view'}],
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
        # Links the loyalty account to the app's current session (the app keeps its own token here)
        code, body = self._login(req, True)
        session = self.user(req)
        if code == 200 and session is not None:
            session['loyalty'] = True
            body['loyalty_authenticated'] = True
        return code, body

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
        # The app checks the contact address of a support request with it, so a registered address is fine
        if not re.match(r'^[^@\s]+@[^@\s]+\.[^@\s]+$', email):
            return ok({'status': False, 'error': 'Enter a valid e-mail address'})
        return ok({'status': True, 'error': None})

    def _new_code(self, phone, resend=False):
        # A resend repeats the code still waiting for this phone; otherwise a fresh one replaces it
        code = self.s.sms_codes.get(phone) if resend else None
        code = code or '%04d' % random.SystemRandom().randrange(10000)
        self.s.sms_codes[phone] = code
        log('SMS code for', phone, 'is', code, '(resent)' if resend else '')
        return code

    @staticmethod
    def _phone(raw):
        """The number as digits (with its leading +): the app sends it as typed, with its formatting."""
        raw = (raw or '').strip()
        phone = ('+' if raw.startswith('+') else '') + re.sub(r'\D', '', raw)
        return phone if re.match(r'^\+?\d{7,15}$', phone) else None

    @route('POST', '/authenticate/sendSMSVerification')
    def send_sms(self, req):
        phone = self._phone(req.f('mobile_phone_number'))
        if phone is None:
            return fail(400, 'Enter a valid phone number')
        acc = self.user(req)
        if acc is not None:
            acc['phone'] = phone
        self._new_code(phone, req.f('resend') in (True, 'true', '1'))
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
        phone = self._phone(req.f('mobile_phone_number'))
        if phone is None:
            return fail(422, 'Enter a valid phone number')  # the app shows "Invalid Data" for a 422
        self._new_code(phone, req.f('resend') in (True, 'true', '1'))
        # The app appends this after "validateCode?" as it is, so it must be an encoded query string
        from urllib.parse import urlencode
        return ok({'validate': urlencode({'phone': phone, 'device_uid': req.f('device_uid') or '',
                                          'platform_id': req.f('platform_id') or ''})})

    def _tokens(self, acc, signing_in=False):
        now = int(time.time())
        return {'token': self.s.issue_token(acc['email']), 'token_expires_at': now + 3600,
                'refresh_token': self.s.issue_refresh(acc['email']), 'refresh_token_expires_at': now + 30 * 86400,
                'is_locked_out': False, 'user_display': acc['first_name'] or acc['phone'] or acc['email'],
                'force_loyalty_login': bool(self.login_type().get('loyalty_authentication')) and not acc['loyalty'],
                # the app keeps this as its delete-account route (posted under /v2): quitting sign-up deletes
                'quit_signup_action_route': '/account/delete',
                # a sign-in without a recovery e-mail goes on to the form that asks for one
                'show_dynamic_form': signing_in and not acc['recovery_email']}

    @route('POST', '/v4/sms/validateCode')
    def v4_validate(self, req):
        # The phone and device come back in the query (getCode's "validate"); the form repeats the phone
        phone = self._phone(req.f('mobile_phone_number') or req.q('phone'))
        code = (req.f('sms_verification_code') or '').strip()
        if phone is None or not code or self.s.sms_codes.get(phone) != code:
            return fail(400, 'The code is incorrect')
        del self.s.sms_codes[phone]
        acc = next((a for a in self.s.accounts.values() if a['phone'] == phone), None)
        if acc is None:
            acc = self.s.add_account('phone-%s@guest.local' % phone, phone=phone)
        acc['sms_verified'] = True
        if req.q('device_uid'):
            self.s.devices[req.q('device_uid')] = acc['email']
        return ok(self._tokens(acc, signing_in=True))

    @route('POST', '/v4/sms/refreshToken')
    def v4_refresh(self, req):
        email = self.s.refresh_tokens.pop(req.f('refresh_token') or '', None)
        if email is None or email not in self.s.accounts:
            return fail(401, 'The refresh token is not valid')
        if req.f('device_uid'):
            self.s.devices[req.f('device_uid')] = email
        return ok(self._tokens(self.s.accounts[email]))

    @route('POST', '/authenticate/setRecoveryEmailAddress')
    def set_recovery(self, req):
        # The body is the JSON map of the recovery form's fields (loyalty_config.registration_template, by name)
        acc = self.user(req)
        email = (req.f('recovery_email_address') or req.f('email') or '').strip()
        if acc is None:
            return fail(401, 'not authenticated')
        if not re.match(r'^[^@\s]+@[^@\s]+\.[^@\s]+$', email):
            # the app shows the first message of the first field under "errors"
            code, body = fail(400, 'Enter a valid e-mail address')
            body['errors'] = {'recovery_email_address': ['Enter a valid e-mail address']}
            return code, body
        acc['recovery_email'] = email
        return ok(success=True, recovery_email_address=email)  # the app reads "success" from the raw body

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
        log('account', acc['email'], 'deleted')
        return ok({'success': True, 'toast_text': 'Your account was deleted', 'toast_button': 'OK'})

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

    def _used(self, acc, discount_id):
        """How often the user redeemed the offer (saved-offer marks are not redemptions)."""
        return sum(1 for r in self.s.redemptions if r['email'] == acc['email']
                   and r['discount_id'] == str(discount_id) and not r.get('saved'))

    def _near_store(self, req):
        """The seed store nearest to the request's latitude/longitude (the first one without them)."""
        try:
            return self._nearest(float(req.q('latitude')), float(req.q('longitude')))
        except (TypeError, ValueError):
            return self.s.seed['stores'][0]

    @route('GET', '/pages/{page_id}')
    def page(self, req, page_id):
        acc = self._authed(req)
        page = self.s.seed['pages'].get(page_id)
        if page is None:
            return fail(404, 'No such page')
        search = (req.q('search_string') or '').lower()
        store = self._store_data(acc, self._near_store(req), self.s.favorites.setdefault(acc['email'], set()))
        saved = {r['discount_id'] for r in self.s.redemptions if r['email'] == acc['email'] and r.get('saved')}
        items = []
        for i in page.get('items', []):
            if search and search not in json.dumps(i).lower():
                continue
            d = self._discount(i['discount_id'])
            did, keep = str(d['id']), str(d['id']) in saved
            items.append({'id': did, 'type': i['type'], 'discount': {
                'id': did, 'type': i['type'], 'headline': i['headline'], 'desc': i.get('desc', i['headline']),
                'fine_print': i['fine_print'], 'image': '', 'online_only': 0, 'geo_exception': d.get('geo_exception', False),
                'statistics': {'is_user_limit': True, 'max_limit': d.get('limit', 0), 'times_used': self._used(acc, did),
                               'use_timeframe': 0, 'start_time': -1, 'end_time': -1, 'current_time': int(time.time())},
                'code': {'exists': bool(d['redeem'].get('barcode')), 'value': d['redeem'].get('barcode'),
                         'encode_format': d['redeem'].get('barcode_type'), 'image_url': None},
                'redeemed': bool(d.get('limit')) and self._used(acc, did) >= d['limit'],
                'user_saved': keep, 'comment_count': len(self._comment_list(store['id'], did)),
                'route': did, 'route_type': 'discount',
                'settings': {'comments_enabled': True, 'interactive_set': keep, 'interactive_disabled': False,
                             'show_participating': False, 'required_gated_modal': None,
                             'loyalty_restrict_discounts': False}}})
        return ok(dict(page, items=items, store=store))

    @route('GET', '/discount/{discount_id}')
    def discount(self, req, discount_id):
        acc = self._authed(req)
        d = self._discount(discount_id)
        used = self._used(acc, d['id'])
        store = self._near_store(req)
        redeem = dict(d['redeem'], id=str(d['id']), image='', show_coupon_not_accepted_button=True, lines=[
            {'icon': '', 'copy': ('Used %d of %d' % (used, d['limit'])) if d.get('limit') else 'No limit'},
            {'icon': '', 'copy': '%s, %s' % (store['name'], store['address'])}])
        if d.get('limit') and used >= d['limit']:
            redeem['subject'] = 'Already redeemed'
        confirmation = d.get('confirmation') or {'subject': 'Redeem now?', 'body': d['redeem']['headline'],
                                                 'continue_button': 'Redeem', 'dismiss_button': 'Not now'}
        return ok({'confirmation': dict(confirmation, icon=confirmation.get('icon', '')), 'redeem': redeem})

    @route('POST', '/discounts/redeemDiscount')
    def redeem_discount(self, req):
        acc = self._authed(req)
        d = self._discount(req.f('discount_id'))
        used = self._used(acc, d['id'])
        if d.get('limit') and used >= d['limit']:
            return fail(409, 'This offer was already redeemed')
        if req.f('in_range') == '0' and not d.get('geo_exception'):
            return fail(403, 'You must be at the store to redeem this offer')
        if req.f('is_accepted') == '0':
            log('offer', d['id'], 'not accepted at store', req.f('store_id'), 'for', acc['email'])
            return ok()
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
        home = str(self.s.seed['app']['config_response']['app_config']['home_page_id'])
        return ok({'status': keep, 'interactive_disabled': False, 'alert': True,
                   'alert_copy': '%s %s' % (d['redeem']['headline'], 'saved' if keep else 'removed'),
                   'alert_button': 'View', 'route': home, 'route_type': 'page'})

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
        return ok(comment={'id': c['id'], 'comment': text, 'votes': 0, 'created': c['created'], 'reported': False, 'image': None,
                           'user': {'id': acc['id'], 'name': c['user_name'], 'voted': 0}})

    @route('PUT', '/comments/{comment_id}')
    def update_comment(self, req, comment_id):
        acc = self._authed(req)
        _, c = self._find_comment(comment_id)
        if req.f('vote') is not None:
            c['votes'][acc['email']] = max(-1, min(1, int(req.f('vote'))))
        if req.f('report_discount') is not None:
            (c['reports'].add if req.f('report_discount') != '0' else c['reports'].discard)(acc['email'])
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
        d = self._discount(req.f('discount_id'))
        self.s.points[acc['email']] += self.s.seed['share_points']
        log('offer', d['id'], 'at store', req.f('store_id'), 'shared by', acc['email'], 'on', req.f('platform'))
        return ok()

    @route('POST', '/users/me/shareApp')
    def share_app(self, req):
        acc = self._authed(req)
        log('app shared by', acc['email'], 'on', req.f('platform'))
        return ok()

    @route('POST', '/users/me/saveAction')
    def save_action(self, req):
        self._authed(req)
        log('action', req.f('action'), req.f('platform'), req.f('type'), req.f('id'),
            {k: v for k, v in (req.json if isinstance(req.json, dict) else req.form).items()
             if k not in ('action', 'platform', 'type', 'id')})
        return ok()

    @route('POST', '/users/me/reportDiscount')
    def report_discount(self, req):
        acc = self._authed(req)
        d = self._discount(req.f('discount_id'))
        if not (req.f('reason') or req.f('message') or '').strip():
            return fail(400, 'Tell us what is wrong')
        log('offer', d['id'], 'at store', req.f('store_id'), 'reported by', acc['email'], ':',
            req.f('subject'), req.f('reason'), req.f('message'))
        return ok()

    @route('GET', '/modal/{view}')
    def modal(self, req, view):
        self._authed(req)
        m = self.s.seed['modals'].get(view)
        if m is None:
            return fail(404, 'No such form')
        bg = self.s.seed['app']['config_response']['colors']['background']
        fields = [{'type': 'input_text', 'name': f['id'], 'label': f.get('label', f['id']),
                   'placeholder': f.get('label', f['id']), 'text': '', 'input_type': 'text', 'background_color': bg,
                   'border': None, 'action': None, 'action_route': None, 'focus': i == 0,
                   'validation': {'required': True, 'required_alert': 'Please fill in %s' % f.get('label', f['id']).lower(),
                                  'restrict_continue': False}}
                  for i, f in enumerate(m.get('required', []))]
        return ok({'id': view, 'subject': m['title'], 'body': m.get('body', ''), 'action_button': 'Send',
                   'dismiss_bottom': 'Cancel', 'background_color': bg, 'image_url': '', 'session_filter': False,
                   'action_route': '/modal/' + view, 'fields': fields})

    @route('POST', '/modal/{view}')
    def post_modal(self, req, view):
        acc = self._authed(req)
        m = self.s.seed['modals'].get(view)
        if m is None:
            return fail(404, 'No such form')
        missing = [f['id'] for f in m.get('required', []) if not (req.f(f['id']) or '').strip()]
        if missing:
            code, body = fail(400, 'Fill in: ' + ', '.join(missing))
            body['errors'] = {f['id']: ['Please fill in %s' % f.get('label', f['id']).lower()]
                              for f in m.get('required', []) if f['id'] in missing}
            return code, body
        log('form', view, 'from', acc['email'], req.json or req.form)
        return ok({'success': True, 'toast_text': m.get('done', 'Sent'), 'toast_button': 'OK'})

    # --- loyalty card, rewards, points, cards, profile, tiers ------------------------------------------
    def _level(self, points):
        levels = self.s.seed['levels']
        return max((l for l in levels if points >= l['threshold']), key=lambda l: l['threshold'])

    def _level_data(self, level, current):
        """A level as LevelData reads it; its perks from the seed are the description lines."""
        return {'id': level['id'], 'title': level['title'], 'subject': level['subject'],
                'image_url': level.get('image_url'), 'set': level['id'] == current['id'],
                'description': [{'field': p} for p in level.get('perks', [])]}

    @route('GET', '/loyalty/userCardExt')
    def user_card(self, req):
        acc = self._authed(req)
        points = self.s.points[acc['email']]
        level = self._level(points)
        card = self.s.seed['loyalty_card']
        stats = [{'title': str(points), 'heading_label': level['title'], 'subtitle': 'Points'}]
        higher = [l for l in self.s.seed['levels'] if l['threshold'] > points]
        if higher:
            nxt = min(higher, key=lambda l: l['threshold'])
            stats.append({'title': str(nxt['threshold'] - points), 'heading_label': nxt['title'],
                          'subtitle': 'Points to %s' % nxt['title']})
        # encode_format is one of the app's lower-case names (code_128, qr_code, ...); config routes the
        # card's manage button to the loyalty_manage view, offers.page_id is the feed page of member offers.
        return ok({'code': {'exists': True, 'value': '%012d' % acc['id'], 'encode_format': 'code_128',
                            'image_url': None},
                   'config': {'route': 'loyalty_manage', 'route_type': 'view', 'payment': None,
                              'route_additional_data': None, 'manage_card_button': card['manage_card_button']},
                   'level': self._level_data(level, level), 'offers': dict(card['offers']),
                   'rewards_available': sum(1 for r in self.s.seed['rewards'] if r['points'] <= points),
                   'stats': stats})

    @route('GET', '/loyalty/levels')
    def levels(self, req):
        acc = self._authed(req)
        current = self._level(self.s.points[acc['email']])
        return ok({'levels': [self._level_data(l, current) for l in self.s.seed['levels']]})

    @route('GET', '/loyalty/activity')
    def activity(self, req):
        # Points earned by redeemed offers (at the store they were redeemed at) and spent on rewards,
        # newest first; other records (saved offers, car-wash codes and payments) earn no points.
        acc = self._authed(req)
        start, limit = int(req.q('start', 0)), int(req.q('limit', 20))
        stores = {str(st['id']): st for st in self.s.seed['stores']}
        discounts = {str(d['id']): d for d in self.s.seed['discounts']}
        rows = []
        for r in reversed([r for r in self.s.redemptions if r['email'] == acc['email'] and 'at' in r]):
            if 'reward_id' in r:
                amount, where = r['points'], r['title']
            elif r['discount_id'] in discounts:
                st = stores.get(str(r.get('store_id')))
                amount = discounts[r['discount_id']].get('points', 0)
                where = '%s, %s, %s' % (st['address'], st['city'], st['state']) if st else 'Online'
            else:
                continue
            rows.append({'address': where, 'amount': '%+d' % amount,
                         'date': time.strftime('%b %d, %Y', time.localtime(r['at']))})
        return ok({'activity': rows[start:start + limit], 'points': self.s.points[acc['email']]})

    @route('POST', '/loyalty/redeemReward')
    def redeem_reward(self, req):
        acc = self._authed(req)
        reward = next((r for r in self.s.seed['rewards'] if str(r['id']) == str(req.f('id'))), None)
        if reward is None:
            return fail(404, 'No such reward')
        if self.s.points[acc['email']] < reward['points']:
            return fail(402, 'Not enough points')
        self.s.points[acc['email']] -= reward['points']
        self.s.redemptions.append({'email': acc['email'], 'discount_id': 'reward-%s' % reward['id'],
                                   'reward_id': reward['id'], 'title': reward['title'],
                                   'points': -reward['points'], 'at': int(time.time())})
        return ok()

    # --- stores, favourites, directions ---------------------------------------------------------------
    def _km(self, lat1, lng1, lat2, lng2):
        """Distance in km between two points (equirectangular: close enough over a few hundred km)."""
        from math import cos, hypot, radians
        return 6371 * hypot(radians(lng2 - lng1) * cos(radians((lat1 + lat2) / 2)), radians(lat2 - lat1))

    def _nearest(self, lat, lng):
        """The seed store nearest to a point."""
        return min(self.s.seed['stores'], key=lambda st: self._km(lat, lng, st['latitude'], st['longitude']))

    def _coord(self, req, name):
        try:
            return float(req.q(name) or 0)
        except ValueError:
            raise Refused(400, 'The %s is not a number' % name)

    def _store_data(self, acc, st, favs):
        """A seed store as StoreData reads it: coordinates as text, the address under location, the user's
        follow flag and activity there, the offers it takes part in, gas prices, open/closed status now,
        and its hours and amenities as sections."""
        colors = self.s.seed['app']['config_response']['colors']
        opens, closes = st.get('hours', ['00:00', '24:00'])
        always = (opens, closes) == ('00:00', '24:00')
        is_open = opens <= time.strftime('%H:%M') < closes
        today = time.strftime('%A')
        days = ['Monday', 'Tuesday', 'Wednesday', 'Thursday', 'Friday', 'Saturday', 'Sunday']
        sections = [{'type': 'table', 'label': 'Hours', 'data': [
            {'label': d, 'content': 'Open 24 hours' if always else '%s - %s' % (opens, closes),
             'highlight': d == today, 'underline': d == today, 'color': colors['general_text'], 'image': None}
            for d in days]}]
        if st.get('amenities'):
            sections.append({'type': 'amenities', 'label': 'Amenities', 'data': [
                {'label': a, 'content': None, 'highlight': False, 'underline': False, 'color': colors['primary'],
                 'image': None} for a in st['amenities']]})
        gas = st.get('gas', [])
        cheapest = min((float(g['price']) for g in gas), default=None)
        mine = [r for r in self.s.redemptions if r['email'] == acc['email']]
        saved = {r['discount_id'] for r in mine if r.get('saved')}
        fine_print = {i.get('discount_id'): i.get('fine_print') for p in self.s.seed['pages'].values()
                      for i in p.get('items', [])}
        discounts = [{'id': str(d['id']), 'type': 'discount', 'headline': d['redeem']['headline'],
                      'desc': d['redeem']['subject'], 'fine_print': fine_print.get(str(d['id'])), 'image': None,
                      'online_only': 0, 'geo_exception': bool(d.get('geo_exception')),
                      'user_saved': str(d['id']) in saved,
                      'comment_count': len(self.s.comments.get((str(st['id']), str(d['id'])), [])),
                      'code': {'exists': bool(d['redeem'].get('barcode')), 'value': d['redeem'].get('barcode'),
                               'encode_format': (d['redeem'].get('barcode_type') or 'text').lower(), 'image_url': None}}
                     for d in self.s.seed['discounts'] if d.get('stores') is None or st['id'] in d['stores']]
        phone = st.get('phone') or ''
        return {'id': st['id'], 'name': st['name'], 'logo': st.get('logo'),
                'latitude': str(st['latitude']), 'longitude': str(st['longitude']),
                'location': {'address': st['address'], 'city': st['city'], 'state': st['state'], 'zip': st['zip'],
                             'website': st.get('website'), 'phone': phone, 'raw_phone': phone,
                             'display_phone': '%s-%s' % (phone[:3], phone[3:]) if len(phone) == 7 else phone},
                'user': {'following': st['id'] in favs},
                'activity_count': sum(1 for r in mine if 'at' in r and str(r.get('store_id')) == str(st['id'])
                                      and r['discount_id'] in {str(d['id']) for d in self.s.seed['discounts']}),
                'store_image': st.get('store_image'), 'store_image_ratio': st.get('store_image_ratio'),
                'discounts': discounts, 'default_store': str(acc.get('default_store')) == str(st['id']),
                'online_only': 0,
                'gas': [{'type': g['type'], 'price': g['price'], 'underline': float(g['price']) == cheapest,
                         'color': colors['accept'] if float(g['price']) == cheapest else colors['general_text']}
                        for g in gas],
                'status': {'color': colors['accept'] if is_open else colors['redeem'],
                           'text': 'Open 24 hours' if always else ('Open until %s' % closes if is_open
                                                                   else 'Opens at %s' % opens)},
                'sections': sections,
                'route': 'store_info', 'route_type': 'view', 'payment': None, 'route_additional_data': None}

    def _stores(self, req, only_favorites):
        acc = self._authed(req)
        lat, lng = self._coord(req, 'latitude'), self._coord(req, 'longitude')
        favs = self.s.favorites.setdefault(acc['email'], set())
        city, state, zip_ = (req.q('city') or '').lower(), (req.q('state') or '').lower(), req.q('zip') or ''
        # entity: the offer whose participating stores are listed (all stores unless the offer names some)
        entity = req.q('entity')
        participating = self._discount(entity).get('stores') if entity else None
        stores = [st for st in self.s.seed['stores']
                  if (not only_favorites or st['id'] in favs)
                  and (not city or st['city'].lower() == city) and (not state or st['state'].lower() == state)
                  and (not zip_ or st['zip'] == zip_) and (participating is None or st['id'] in participating)]
        if req.q('hide_favorites') == 'true':
            stores = [st for st in stores if st['id'] not in favs]
        if req.q('no_geo') == '1':  # a search by city/state/zip: not by the device's position
            stores.sort(key=lambda st: (st['state'], st['city'], st['name']))
        else:
            stores.sort(key=lambda st: self._km(lat, lng, st['latitude'], st['longitude']))
        if not stores and not only_favorites:
            # the app words these itself: 411 "verify the zip code you entered", 410 "no location exist"
            return fail(411 if zip_ else 410, 'No locations found')
        start, limit = int(req.q('start', 0)), int(req.q('limit', 20))
        return ok(stores=[{'store': self._store_data(acc, st, favs)} for st in stores[start:start + limit]])

    @route('GET', '/stores/lookupExt')
    def lookup(self, req):
        return self._stores(req, False)

    @route('GET', '/stores/lookupExt/favorites')
    def favorite_stores(self, req):
        return self._stores(req, True)

    @route('POST', '/users/me/favoriteStore')
    def favorite(self, req):
        acc = self._authed(req)
        sid = str(req.f('store_id') or '')
        if not any(str(st['id']) == sid for st in self.s.seed['stores']):
            return fail(404, 'No such store')
        favs = self.s.favorites.setdefault(acc['email'], set())
        (favs.add if str(req.f('favorite')).lower() == 'true' else favs.discard)(int(sid))
        return ok()

    @route('GET', '/stores/states')
    def states(self, req):
        # all=1: every state (the account form); all=0: the states that have stores (the store search);
        # with a position (the feed page page_id): the states with stores near it, nearest first.
        stores = self.s.seed['stores']
        if req.q('all') == '1':
            states = list(self.s.seed['all_states'])
        elif req.q('latitude') is not None or req.q('longitude') is not None:
            page_id = req.q('page_id')
            if page_id and page_id not in self.s.seed['pages']:
                return fail(404, 'No such page')
            lat, lng = self._coord(req, 'latitude'), self._coord(req, 'longitude')
            near = {}
            for st in stores:
                km = self._km(lat, lng, st['latitude'], st['longitude'])
                if km <= self.s.seed['nearby_states_km']:
                    near[st['state']] = min(near.get(st['state'], km), km)
            states = sorted(near, key=lambda s: (near[s], s))
        else:
            states = sorted({st['state'] for st in stores})
        # StatesData is read both from the top level (Call<StatesData>) and from data (BaseResponse2)
        return ok({'states': states}, states=states)

    @route('GET', '/maps/api/directions/json')
    def directions(self, req):
        def point(text):
            lat, lng = (float(x) for x in text.split(','))
            return {'lat': lat, 'lng': lng}
        speeds = {'driving': 0.8, 'walking': 0.08, 'bicycling': 0.25, 'transit': 0.5}  # km a minute
        mode = req.q('mode') or 'driving'
        try:
            a, b = point(req.q('origin') or ''), point(req.q('destination') or '')
        except ValueError:
            a = b = None
        if a is None or mode not in speeds:
            return 200, {'status': 'INVALID_REQUEST', 'routes': []}
        km = self._km(a['lat'], a['lng'], b['lat'], b['lng'])
        minutes = km / speeds[mode]
        to = self._nearest(b['lat'], b['lng'])
        summary = to['address'] if self._km(b['lat'], b['lng'], to['latitude'], to['longitude']) < 0.5 else ''
        return 200, {'status': 'OK', 'routes': [{'summary': summary, 'copyrights': 'Stand-in directions', 'legs': [{
            'start_location': a, 'end_location': b,
            'distance': {'text': '%.1f km' % km, 'value': int(km * 1000)},
            'duration': {'text': '%d mins' % max(1, round(minutes)), 'value': int(minutes * 60)}}],
            'overview_polyline': {'points': _polyline([a, b])}}]}

    # --- car wash -------------------------------------------------------------------------------------
    # Wash codes are kept in redemptions as discount_id "car_wash", plan payments as "car_wash_payment";
    # the "code" of either is its receipt id.
    def _plans(self, acc, action=None):
        """SubscriptionData: the plans (active or not), the user's last wash code while a plan is active,
        the answer to an action (type "status" or "url") and the payment set-up page."""
        mine = self.s.plans.setdefault(acc['email'], {})
        active = 'active' in mine.values()
        last = next((r for r in reversed(self.s.redemptions)
                     if r['email'] == acc['email'] and r['discount_id'] == 'car_wash'), None)
        return ok({'packages': [{'id': str(p['id']), 'title': p['title'], 'subtitle': p['subtitle'],
                                 'description': p.get('description'), 'price': str(p['price']),
                                 'icon': p.get('icon'), 'image': p.get('image'),
                                 'active': mine.get(str(p['id'])) == 'active'}
                                for p in self.s.seed['car_wash_packages']],
                   'action': action or {'type': 'status', 'url': None, 'status': active},
                   'code': {'exists': bool(active and last), 'value': last['code'] if active and last else None,
                            'encode_format': 'qr_code', 'image_url': None},
                   'payment_configuration_url': self.s.seed['car_wash_payment_url']})

    @route('GET', '/car_wash/packages')
    def packages(self, req):
        return self._plans(self._authed(req))

    @route('PUT', '/car_wash/package/{package_id}/{action}')
    def package_action(self, req, package_id, action):
        acc = self._authed(req)
        plans = self.s.plans.setdefault(acc['email'], {})
        if action == 'payment':  # the payment method, for whichever plan: set up on the payment page
            return self._plans(acc, {'type': 'url', 'url': self.s.seed['car_wash_payment_url'], 'status': None})
        package = next((p for p in self.s.seed['car_wash_packages'] if str(p['id']) == package_id), None)
        if package is None:
            return fail(404, 'No such plan')
        states = {'purchase': 'active', 'subscribe': 'active', 'cancel': 'cancelled', 'pause': 'paused',
                  'resume': 'active'}
        if action not in states:
            return fail(400, 'Unknown action ' + action)
        current = plans.get(package_id)
        if action in ('purchase', 'subscribe'):
            if current == 'active':
                return fail(409, 'You already have this plan')
            for pid in [pid for pid, s in plans.items() if s in ('active', 'paused')]:
                plans[pid] = 'cancelled'  # a change of plan ends the old one
            self.s.redemptions.append({'email': acc['email'], 'discount_id': 'car_wash_payment',
                                       'code': 'P%08d' % random.SystemRandom().randrange(10 ** 8),
                                       'package_id': package_id, 'price': str(package['price']),
                                       'at': int(time.time())})
        elif action in ('cancel', 'pause') and current not in ('active', 'paused'):
            return fail(409, 'This plan is not active')
        elif action == 'resume' and current != 'paused':
            return fail(409, 'This plan is not paused')
        plans[package_id] = states[action]
        return self._plans(acc, {'type': 'status', 'url': None, 'status': True})

    @route('POST', '/car_wash/generate')
    def car_wash_code(self, req):
        # body {"code": the code scanned at the wash}; the query's position picks the nearest store
        acc = self._authed(req)
        scanned = str(req.f('code') or '').strip()
        if not scanned or scanned == 'null':
            return fail(400, 'Scan the code at the car wash')
        package_id = next((pid for pid, s in self.s.plans.get(acc['email'], {}).items() if s == 'active'), None)
        if package_id is None:
            return fail(402, 'No active car wash plan')
        lat, lng = self._coord(req, 'latitude'), self._coord(req, 'longitude')
        store = self._nearest(lat, lng)
        code = '%08d' % random.SystemRandom().randrange(10 ** 8)
        self.s.redemptions.append({'email': acc['email'], 'discount_id': 'car_wash', 'code': code, 'scanned': scanned,
                                   'package_id': package_id, 'store_id': store['id'], 'at': int(time.time())})
        return ok({'code': {'exists': True, 'value': code, 'encode_format': 'qr_code', 'image_url': None}})

    @route('GET', '/car_wash/receipts/{kind}')
    def receipts(self, req, kind):
        acc = self._authed(req)
        kinds = {'codes': 'car_wash', 'payments': 'car_wash_payment'}
        if kind not in kinds:
            return fail(404, 'No such receipts: ' + kind)
        packages = {str(p['id']): p for p in self.s.seed['car_wash_packages']}
        stores = {st['id']: st for st in self.s.seed['stores']}
        rows = []
        for r in reversed([r for r in self.s.redemptions if r['email'] == acc['email'] and r['discount_id'] == kinds[kind]]):
            st = stores.get(r.get('store_id'))
            rows.append({'id': r['code'], 'header': packages.get(str(r.get('package_id')), {}).get('title', 'Car wash'),
                         'message': 'Paid $%s' % r['price'] if kind == 'payments' else
                         'Wash code %s%s' % (r['code'], ' at %s' % st['name'] if st else ''),
                         'sent_date': r['at'], 'sent_title': time.strftime('%b %d, %Y %H:%M', time.localtime(r['at']))})
        return ok({'items': rows, 'type': kind})

    @route('POST', '/car_wash/receipts/email/{receipt_id}')
    def email_receipt(self, req, receipt_id):
        acc = self._authed(req)
        if not any(r['email'] == acc['email'] and r['discount_id'] in ('car_wash', 'car_wash_payment')
                   and r.get('code') == receipt_id for r in self.s.redemptions):
            return fail(404, 'No such receipt')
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
        points = self.s.points[acc['email']]
        rewards = [{'id': str(r['id']), 'subject': r['subject'], 'points': r['points'], 'actual_points': str(r['points']),
                    'button': 'Redeem' if points >= r['points'] else 'Need %d more' % (r['points'] - points),
                    'fine_print': r.get('fine_print', ''), 'image_url': r.get('image_url', ''),
                    'redeem_prompt': r.get('redeem_prompt', '')} for r in g.get('rewards', [])]
        return ok(dict(g, rewards=rewards, stats=[{'title': str(points), 'heading_label': 'Balance', 'subtitle': 'Coins'}]))

    @route('POST', '/games/redeemReward')
    def game_reward(self, req):
        acc = self._authed(req)
        reward = next((r for r in self.s.seed['game'].get('rewards', []) if str(r['id']) == req.f('id')), None)
        if reward is None:
            return fail(404, 'No such reward')
        if self.s.points[acc['email']] < reward['points']:
            return fail(402, 'Not enough coins')
        self.s.points[acc['email']] -= reward['points']
        return ok()

    @route('GET', '/games/leaderboard')
    def leaderboard(self, req):
        acc = self._authed(req)
        board = sorted(((self.s.points[e], self.s.accounts[e]['first_name'] or 'Player %d' % self.s.accounts[e]['id'], e)
                        for e in self.s.accounts), reverse=True)
        start, limit = int(req.q('start', 0)), int(req.q('limit', 20))
        rows = [{'position': str(i + 1), 'title': name, 'points': str(p)} for i, (p, name, e) in enumerate(board)]
        mine = next(i + 1 for i, (_, _, e) in enumerate(board) if e == acc['email'])
        if req.q('user_spot') == '1' and limit > 0:
            start = (mine - 1) // limit * limit   # the page that holds the user's own row
        return 200, {'response_code': 200, 'response_status': 'success',
                     'data': {'user_position': str(mine), 'header': 'Leaderboard', 'leaderboard': rows[start:start + limit]}}

    @route('GET', '/users/me/push_notifications')
    def inbox(self, req):
        acc = self._authed(req)
        msgs = sorted(self.s.inbox[acc['email']], key=lambda m: -m.get('sent_date', 0))   # newest first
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
        acc['push_platform'] = req.f('platform')
        if req.f('device_uid'):
            acc['push_device'] = req.f('device_uid')
        return ok()

    @route('POST', '/users/me/logNotification')
    def log_push(self, req):
        acc = self._authed(req)
        nid = req.f('user_app_notification_id')
        msg = next((m for m in self.s.inbox[acc['email']] if nid is not None and str(m['id']) == str(nid)), None)
        if msg is not None:
            msg['read'] = True  # the notification was opened
        log('notification', nid, 'opened by', acc['email'], 'on', req.f('device_uid'),
            'in app' if req.f('in_app') == 'true' else 'from the system tray',
            '(remote)' if req.f('from_remote') == 'true' else '', 'at', req.f('latitude'), req.f('longitude'),
            ':', req.f('message'))
        return ok()

    # --- settings, help and support -------------------------------------------------------------------
    @route('POST', '/users/me/supportTicket')
    def support(self, req):
        acc = self._authed(req)
        missing = [k for k in ('subject', 'message', 'email') if not (req.f(k) or '').strip()]
        if missing:
            return fail(400, 'Fill in: ' + ', '.join(missing))
        # image and store_address are left out when empty; reason is the name the user gave
        log('support ticket from', acc['email'], '(reply to %s)' % req.f('email'), ':', req.f('subject'),
            '| reason:', req.f('reason'), '| store:', req.f('store_address'), '| image:', req.f('image'),
            '|', req.f('message'))
        return ok()

    @route('POST', '/utility/clearCache')
    def clear_cache(self, req):
        # The settings' sign-out: ends the device's session, and the app logs out when actions.logout holds
        acc = self.user(req) or self.s.accounts.get((req.f('email') or '').strip())
        if acc is None:
            return ok(data={'actions': {'logout': False}, 'cleared': []})
        cleared = []
        token = req.headers.get('X-Auth-Token', '')
        if self.s.tokens.get(token) == acc['email']:
            del self.s.tokens[token]
            cleared.append('token')
        if req.f('uuid') and self.s.devices.get(req.f('uuid')) == acc['email']:
            del self.s.devices[req.f('uuid')]  # the device's next status check starts a new guest session
            cleared.append('device')
        log('cache cleared for', acc['email'], 'on', req.f('uuid'), req.f('phone_model'), req.f('phone_os'))
        return ok(data={'actions': {'logout': True}, 'cleared': cleared})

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
