#!/bin/sh
# Self-check of the club server stand-in (stubs/clubserver): compiles it alone against Gson,
# starts it on a free port, asks the core endpoints with curl and checks the answers.
# Run from the project folder: sh stubs/clubserver/selfcheck.sh
set -e
GSON=$(ls "$HOME"/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar)
OUT=$(mktemp -d)
javac --release 17 -nowarn -d "$OUT" -cp "$GSON" stubs/clubserver/*.java
PORT=$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
java -cp "$OUT:$GSON" clubserver.ClubServer "$PORT" > "$OUT/server.log" 2>&1 &
PID=$!
trap 'kill $PID 2>/dev/null; rm -rf "$OUT"' EXIT
for i in 1 2 3 4 5 6 7 8 9 10; do curl -s "http://127.0.0.1:$PORT/ping/simple" > /dev/null && break; sleep 0.5; done
C=http://127.0.0.1:$PORT
S=$C/club/api
FAIL=0
check() { # name, expected text, curl arguments...
    name=$1; want=$2; shift 2
    got=$(curl -s "$@")
    if echo "$got" | grep -qF -- "$want"; then echo "ok   $name"; else echo "FAIL $name: $got"; FAIL=1; fi
}
check "club by id"          "\"clientServerPort\":$PORT"  "$C/client/get-client-by-unique-id/1001"
check "unknown club id"     '"response":null'              "$C/client/get-client-by-unique-id/9999"
check "app info"            '"response":false'             "$S/app-views/get-app-info"
check "configurations"      '"mobileSignUp":true'          "$S/app-configuration/get-configuration-settings"
check "theme"               '"memberLoginTheme"'           "$S/theme/get-mobile-app-theme/2"
check "side menu"           '"Tee Times"'                  "$S/app-configuration/get-menu-items/101"
check "guest links"         '"About the Club"'             "$S/app-configuration/get-guest-menu-items"
check "sign-in john"        '"memberId":101'               -X POST -H 'Content-Type: application/json' -d '{"memberNumber":"john","password":"secret1"}' "$S/member/validate-member"
check "sign-in mary"        '"memberId":102'               -X POST -H 'Content-Type: application/json' -d '{"primaryEmail":"mary.hill@northridge.example","password":"secret2"}' "$S/member/validate-member"
check "wrong password"      '"responseCode":"00"'          -X POST -H 'Content-Type: application/json' -d '{"memberNumber":"john","password":"nope"}' "$S/member/validate-member"
check "unknown user"        'incorrect'                    -X POST -H 'Content-Type: application/json' -d '{"memberNumber":"nobody","password":"x"}' "$S/member/validate-member"
check "forgot password"     'reset link has been sent'     "$S/member/forgot-password/1/A101"
check "registration form"   '"countries"'                  "$S/guest/get-guest-registration-properties"
check "sign-up"             '"response":true'              -X POST -H 'Content-Type: application/json' -d '{"guest":{"firstName":"Ann","lastName":"Lee","email":"ann.lee@example.org"}}' "$S/guest/add-new-member"
check "sign-up kept"        'already registered'           -X POST -H 'Content-Type: application/json' -d '{"guest":{"firstName":"Ann","lastName":"Lee","email":"ann.lee@example.org"}}' "$S/guest/add-new-member"
check "picture"             'image/png'                    -o /dev/null -w '%{content_type}' "$C/club/servlet/PictureServlet?referenceId=0&referenceType=33"
[ $FAIL = 0 ] && echo "club server stand-in: all checks passed"
exit $FAIL
